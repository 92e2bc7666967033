/*
 * Supplies IoTHubConnectionStringRepository to a Dagger component by handing the
 * RestServiceFactory from its provider to the matching BaseRepositoryModule method. get() resolves
 * the provider, and the static method makes the call and the null check, so the component can also
 * call it with a ready value.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.repository.IoTHubConnectionStringRepository;
import com.application.aware.safetylink.data.rest.RestServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoryModule_ProvideIoTHubConnectionStringRepositoryFactory implements Factory<IoTHubConnectionStringRepository> {
  private final BaseRepositoryModule module;

  /**
   * Resolved on each get(), not in the constructor.
   */
  private final Provider<RestServiceFactory> factoryProvider;

  public BaseRepositoryModule_ProvideIoTHubConnectionStringRepositoryFactory(
      BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IoTHubConnectionStringRepository get() {
    // No caching: two calls mean two provider lookups and two module calls.
    return provideIoTHubConnectionStringRepository(module, factoryProvider.get());
  }

  public static BaseRepositoryModule_ProvideIoTHubConnectionStringRepositoryFactory create(
      BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    return new BaseRepositoryModule_ProvideIoTHubConnectionStringRepositoryFactory(module, factoryProvider);
  }

  public static IoTHubConnectionStringRepository provideIoTHubConnectionStringRepository(
      BaseRepositoryModule module,
      RestServiceFactory factory) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideIoTHubConnectionStringRepository(factory));
  }
}
