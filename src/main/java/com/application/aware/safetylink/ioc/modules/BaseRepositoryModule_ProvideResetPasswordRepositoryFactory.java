/*
 * Supplies ResetPasswordRepository to a Dagger component. create() captures the module and the
 * RestServiceFactory provider. Each get() resolves that provider and, through the static helper,
 * asks BaseRepositoryModule.provideResetPasswordRepository for the repository.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.repository.ResetPasswordRepository;
import com.application.aware.safetylink.data.rest.RestServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoryModule_ProvideResetPasswordRepositoryFactory implements Factory<ResetPasswordRepository> {
  private final BaseRepositoryModule module;

  private final Provider<RestServiceFactory> factoryProvider;

  public BaseRepositoryModule_ProvideResetPasswordRepositoryFactory(BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    // The dependency lookup happens here at call time, so building this factory does not touch the
    // RestServiceFactory.
    return provideResetPasswordRepository(module, factoryProvider.get());
  }

  public static BaseRepositoryModule_ProvideResetPasswordRepositoryFactory create(
      BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    return new BaseRepositoryModule_ProvideResetPasswordRepositoryFactory(module, factoryProvider);
  }

  public static ResetPasswordRepository provideResetPasswordRepository(BaseRepositoryModule module,
      RestServiceFactory factory) {
    // Turns a null module result into NullPointerException, so no injected field is left null.
    return Preconditions.checkNotNullFromProvides(module.provideResetPasswordRepository(factory));
  }
}
