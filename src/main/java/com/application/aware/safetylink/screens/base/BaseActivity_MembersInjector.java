/*
 * Dagger MembersInjector for BaseActivity's appBridge field; injectMembers resolves the provider
 * and writes the field through injectAppBridge.
 */
package com.application.aware.safetylink.screens.base;

import com.application.aware.safetylink.utils.AppBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppBridge> appBridgeProvider;

  public BaseActivity_MembersInjector(Provider<AppBridge> appBridgeProvider) {
    this.appBridgeProvider = appBridgeProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AppBridge> appBridgeProvider) {
    return new BaseActivity_MembersInjector(appBridgeProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAppBridge(instance, appBridgeProvider.get());
  }

  /**
   * Injects value for {@code BaseActivity.appBridge}
   */
  public static void injectAppBridge(BaseActivity instance, AppBridge appBridge) {
    // Public and static so that injectors of subclasses in other packages can set this
    // package-private field, as CameraActivity_MembersInjector does.
    instance.appBridge = appBridge;
  }
}
