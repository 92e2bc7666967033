/*
 * Supplies ConfigurationRepository from BaseRepositoryModule, which needs no dependencies, so
 * get() simply forwards to the static method that calls the module.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseRepositoryModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final BaseRepositoryModule module;

  public BaseRepositoryModule_ProvideConfigurationRepositoryFactory(BaseRepositoryModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationRepository get() {
    return provideConfigurationRepository(module);
  }

  public static BaseRepositoryModule_ProvideConfigurationRepositoryFactory create(
      BaseRepositoryModule module) {
    return new BaseRepositoryModule_ProvideConfigurationRepositoryFactory(module);
  }

  public static ConfigurationRepository provideConfigurationRepository(BaseRepositoryModule module) {
    // Null-checks the module's result; a null return throws NullPointerException at injection time
    // rather than later, when a caller uses the repository.
    return Preconditions.checkNotNullFromProvides(module.provideConfigurationRepository());
  }
}
