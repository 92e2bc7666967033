/*
 * Hands the module's AppBridge to the dependency graph; each get() calls provideAppBridge again,
 * since it takes no other inputs.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.utils.AppBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideAppBridgeFactory implements Factory<AppBridge> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideAppBridgeFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppBridge get() {
    return provideAppBridge(module);
  }

  public static BaseApplicationModule_ProvideAppBridgeFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideAppBridgeFactory(module);
  }

  public static AppBridge provideAppBridge(BaseApplicationModule module) {
    // Rejects a null AppBridge from the module with NullPointerException, so no consumer receives
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideAppBridge());
  }
}
