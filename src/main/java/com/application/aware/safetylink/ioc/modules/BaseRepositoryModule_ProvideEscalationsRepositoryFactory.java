/*
 * Provides EscalationsRepository to a Dagger component. The RestServiceFactory comes from its
 * provider and goes to BaseRepositoryModule.provideEscalationsRepository. create() wires the
 * module and the provider together once, and get() builds on demand.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.repository.EscalationsRepository;
import com.application.aware.safetylink.data.rest.RestServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoryModule_ProvideEscalationsRepositoryFactory implements Factory<EscalationsRepository> {
  private final BaseRepositoryModule module;

  private final Provider<RestServiceFactory> factoryProvider;

  public BaseRepositoryModule_ProvideEscalationsRepositoryFactory(BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EscalationsRepository get() {
    // Each call reads the provider anew; this class holds only the module and the provider, never
    // a repository instance.
    return provideEscalationsRepository(module, factoryProvider.get());
  }

  public static BaseRepositoryModule_ProvideEscalationsRepositoryFactory create(
      BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    return new BaseRepositoryModule_ProvideEscalationsRepositoryFactory(module, factoryProvider);
  }

  public static EscalationsRepository provideEscalationsRepository(BaseRepositoryModule module,
      RestServiceFactory factory) {
    // Throws NullPointerException if the module returns null, keeping the non-null contract of a
    // plain @Provides method.
    return Preconditions.checkNotNullFromProvides(module.provideEscalationsRepository(factory));
  }
}
