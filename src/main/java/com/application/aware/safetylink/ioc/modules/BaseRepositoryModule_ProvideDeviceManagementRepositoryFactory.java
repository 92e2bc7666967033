/*
 * Hands out a DeviceManagementRepository built by the module's provideDeviceManagementRepository
 * method from a RestServiceFactory and a ConstantsProvider taken from the two stored providers.
 * The constructor only stores references; nothing is resolved until get() runs.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.repository.DeviceManagementRepository;
import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.utils.ConstantsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoryModule_ProvideDeviceManagementRepositoryFactory implements Factory<DeviceManagementRepository> {
  private final BaseRepositoryModule module;

  private final Provider<RestServiceFactory> factoryProvider;

  private final Provider<ConstantsProvider> constantsProvider;

  public BaseRepositoryModule_ProvideDeviceManagementRepositoryFactory(BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider,
      Provider<ConstantsProvider> constantsProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public DeviceManagementRepository get() {
    // Dependencies are fetched in argument order, the RestServiceFactory first and the constants
    // second, on each call; this class keeps no copy of the returned repository.
    return provideDeviceManagementRepository(module, factoryProvider.get(), constantsProvider.get());
  }

  public static BaseRepositoryModule_ProvideDeviceManagementRepositoryFactory create(BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider,
      Provider<ConstantsProvider> constantsProvider) {
    return new BaseRepositoryModule_ProvideDeviceManagementRepositoryFactory(module, factoryProvider, constantsProvider);
  }

  public static DeviceManagementRepository provideDeviceManagementRepository(BaseRepositoryModule module,
      RestServiceFactory factory, ConstantsProvider provider) {
    // Rejects a null return from the module with a NullPointerException, so every value that get()
    // yields is non-null.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceManagementRepository(factory, provider));
  }
}
