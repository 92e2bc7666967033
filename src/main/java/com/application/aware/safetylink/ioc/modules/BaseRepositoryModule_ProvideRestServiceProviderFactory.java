/*
 * Provides the RestServiceProvider from BaseRepositoryModule.provideRestServiceProvider, which
 * takes no arguments, so get() forwards to the static method.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.rest.RestServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseRepositoryModule_ProvideRestServiceProviderFactory implements Factory<RestServiceProvider> {
  private final BaseRepositoryModule module;

  public BaseRepositoryModule_ProvideRestServiceProviderFactory(BaseRepositoryModule module) {
    this.module = module;
  }

  @Override
  public RestServiceProvider get() {
    return provideRestServiceProvider(module);
  }

  public static BaseRepositoryModule_ProvideRestServiceProviderFactory create(
      BaseRepositoryModule module) {
    return new BaseRepositoryModule_ProvideRestServiceProviderFactory(module);
  }

  public static RestServiceProvider provideRestServiceProvider(BaseRepositoryModule module) {
    // A null from the module method throws NullPointerException, as for any non-nullable @Provides
    // binding.
    return Preconditions.checkNotNullFromProvides(module.provideRestServiceProvider());
  }
}
