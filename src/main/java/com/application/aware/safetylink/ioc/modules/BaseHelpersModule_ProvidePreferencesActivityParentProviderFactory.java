/*
 * Supplies PreferencesActivityParentProvider from the module's no-argument provider method. The
 * module builds a new instance on every call, so this factory does too; a single shared instance
 * across the graph rests on the method's @Singleton scope.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseHelpersModule_ProvidePreferencesActivityParentProviderFactory implements Factory<PreferencesActivityParentProvider> {
  private final BaseHelpersModule module;

  public BaseHelpersModule_ProvidePreferencesActivityParentProviderFactory(BaseHelpersModule module) {
    this.module = module;
  }

  @Override
  public PreferencesActivityParentProvider get() {
    return providePreferencesActivityParentProvider(module);
  }

  public static BaseHelpersModule_ProvidePreferencesActivityParentProviderFactory create(
      BaseHelpersModule module) {
    return new BaseHelpersModule_ProvidePreferencesActivityParentProviderFactory(module);
  }

  public static PreferencesActivityParentProvider providePreferencesActivityParentProvider(
      BaseHelpersModule module) {
    // A null return from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePreferencesActivityParentProvider());
  }
}
