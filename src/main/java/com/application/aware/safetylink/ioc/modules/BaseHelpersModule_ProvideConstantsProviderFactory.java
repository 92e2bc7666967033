/*
 * Supplies ConstantsProvider by calling the module's provideConstantsProvider, which builds a new
 * object per call. Any single-instance behaviour comes from the @Singleton scope on that method,
 * applied where the component wraps this factory, not from this class.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.utils.ConstantsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseHelpersModule_ProvideConstantsProviderFactory implements Factory<ConstantsProvider> {
  private final BaseHelpersModule module;

  public BaseHelpersModule_ProvideConstantsProviderFactory(BaseHelpersModule module) {
    this.module = module;
  }

  @Override
  public ConstantsProvider get() {
    return provideConstantsProvider(module);
  }

  public static BaseHelpersModule_ProvideConstantsProviderFactory create(BaseHelpersModule module) {
    return new BaseHelpersModule_ProvideConstantsProviderFactory(module);
  }

  public static ConstantsProvider provideConstantsProvider(BaseHelpersModule module) {
    // A null is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideConstantsProvider());
  }
}
