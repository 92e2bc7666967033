/*
 * Provides the ProfileRepository that BaseRepositoryModule.provideProfileRepository builds from a
 * RestServiceFactory. get() takes the factory from its provider and delegates to the static
 * method, which also serves callers that already hold the dependency.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.data.rest.RestServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoryModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final BaseRepositoryModule module;

  private final Provider<RestServiceFactory> factoryProvider;

  public BaseRepositoryModule_ProvideProfileRepositoryFactory(BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProfileRepository get() {
    // Looks up the RestServiceFactory anew on every call; this factory keeps no repository of its
    // own.
    return provideProfileRepository(module, factoryProvider.get());
  }

  public static BaseRepositoryModule_ProvideProfileRepositoryFactory create(
      BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    return new BaseRepositoryModule_ProvideProfileRepositoryFactory(module, factoryProvider);
  }

  public static ProfileRepository provideProfileRepository(BaseRepositoryModule module,
      RestServiceFactory factory) {
    // Fails fast with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(factory));
  }
}
