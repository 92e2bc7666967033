/*
 * Supplies the AppVersionRepository binding to a Dagger component. Each get() pulls the
 * Application and the RestServiceFactory from their providers and hands them to
 * BaseRepositoryModule.provideAppVersionRepository. The static helper lets the component call the
 * module directly with values it already holds.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;

import com.application.aware.safetylink.data.repository.AppVersionRepository;
import com.application.aware.safetylink.data.rest.RestServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoryModule_ProvideAppVersionRepositoryFactory implements Factory<AppVersionRepository> {
  private final BaseRepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RestServiceFactory> factoryProvider;

  public BaseRepositoryModule_ProvideAppVersionRepositoryFactory(BaseRepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<RestServiceFactory> factoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AppVersionRepository get() {
    // Nothing is cached here, so every call fetches both dependencies again and builds through the
    // module method.
    return provideAppVersionRepository(module, applicationProvider.get(), factoryProvider.get());
  }

  public static BaseRepositoryModule_ProvideAppVersionRepositoryFactory create(
      BaseRepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<RestServiceFactory> factoryProvider) {
    return new BaseRepositoryModule_ProvideAppVersionRepositoryFactory(module, applicationProvider, factoryProvider);
  }

  public static AppVersionRepository provideAppVersionRepository(BaseRepositoryModule module,
      Application application,
      RestServiceFactory factory) {
    // Throws NullPointerException if the module method returns null, so get() never hands out a
    // null repository.
    return Preconditions.checkNotNullFromProvides(module.provideAppVersionRepository(application, factory));
  }
}
