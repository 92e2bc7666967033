/*
 * Fills a DeviceActivationActivity in four steps: the AppBridge field from BaseActivity through
 * BaseActivity's injector, then the user_data preferences, the auth chain navigation controller
 * and the device management repository declared on the activity. injectMembers takes one value
 * from each provider per call, and the static per-field methods can be called alone to set a
 * single field. The activity runs injection right after super.onCreate, so all four are set before
 * its activate button can be pressed.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.DeviceManagementRepository;
import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.utils.AppBridge;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class DeviceActivationActivity_MembersInjector implements MembersInjector<DeviceActivationActivity> {
  private final Provider<AppBridge> appBridgeProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<AuthChainNavigationController> authChainNavigationControllerProvider;

  private final Provider<DeviceManagementRepository> mDeviceManagementRepoProvider;

  public DeviceActivationActivity_MembersInjector(Provider<AppBridge> appBridgeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider,
      Provider<DeviceManagementRepository> mDeviceManagementRepoProvider) {
    // Providers are only stored; no preferences, controller or repository are created until
    // injectMembers runs.
    this.appBridgeProvider = appBridgeProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.authChainNavigationControllerProvider = authChainNavigationControllerProvider;
    this.mDeviceManagementRepoProvider = mDeviceManagementRepoProvider;
  }

  public static MembersInjector<DeviceActivationActivity> create(
      Provider<AppBridge> appBridgeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider,
      Provider<DeviceManagementRepository> mDeviceManagementRepoProvider) {
    return new DeviceActivationActivity_MembersInjector(appBridgeProvider, mSharedPreferencesProvider, authChainNavigationControllerProvider, mDeviceManagementRepoProvider);
  }

  @Override
  public void injectMembers(DeviceActivationActivity instance) {
    // The inherited BaseActivity field is filled first, then the subclass's own fields in
    // declaration order.
    BaseActivity_MembersInjector.injectAppBridge(instance, appBridgeProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectAuthChainNavigationController(instance, authChainNavigationControllerProvider.get());
    // The repository must be set before a tap on activate, since activate() calls it directly.
    injectMDeviceManagementRepo(instance, mDeviceManagementRepoProvider.get());
  }

  /**
   * Injects value for {@code DeviceActivationActivity.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(DeviceActivationActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code DeviceActivationActivity.authChainNavigationController}
   */
  public static void injectAuthChainNavigationController(DeviceActivationActivity instance,
      AuthChainNavigationController authChainNavigationController) {
    instance.authChainNavigationController = authChainNavigationController;
  }

  /**
   * Injects value for {@code DeviceActivationActivity.mDeviceManagementRepo}
   */
  public static void injectMDeviceManagementRepo(DeviceActivationActivity instance,
      DeviceManagementRepository mDeviceManagementRepo) {
    instance.mDeviceManagementRepo = mDeviceManagementRepo;
  }
}
