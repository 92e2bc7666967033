/*
 * Fills an AuthChainWebViewActivity in three steps: the AppBridge field it inherits from
 * BaseActivity is set through BaseActivity's own injector, then the two fields declared on the
 * activity itself. Each provider is asked once per injectMembers call, and the static per-field
 * methods can be called alone to set a single field.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.utils.AppBridge;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AuthChainWebViewActivity_MembersInjector implements MembersInjector<AuthChainWebViewActivity> {
  private final Provider<AppBridge> appBridgeProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<AuthChainNavigationController> authChainNavigationControllerProvider;

  public AuthChainWebViewActivity_MembersInjector(Provider<AppBridge> appBridgeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider) {
    this.appBridgeProvider = appBridgeProvider;
    // The provider passed here must be the one bound for @Named("user_data"); the qualifier on
    // injectMSharedPreferences does not check this at run time.
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.authChainNavigationControllerProvider = authChainNavigationControllerProvider;
  }

  public static MembersInjector<AuthChainWebViewActivity> create(
      Provider<AppBridge> appBridgeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider) {
    return new AuthChainWebViewActivity_MembersInjector(appBridgeProvider, mSharedPreferencesProvider, authChainNavigationControllerProvider);
  }

  @Override
  public void injectMembers(AuthChainWebViewActivity instance) {
    // The inherited field is set first, so the BaseActivity part is complete before the subclass's
    // own fields are filled.
    BaseActivity_MembersInjector.injectAppBridge(instance, appBridgeProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectAuthChainNavigationController(instance, authChainNavigationControllerProvider.get());
  }

  /**
   * Injects value for {@code AuthChainWebViewActivity.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(AuthChainWebViewActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code AuthChainWebViewActivity.authChainNavigationController}
   */
  public static void injectAuthChainNavigationController(AuthChainWebViewActivity instance,
      AuthChainNavigationController authChainNavigationController) {
    instance.authChainNavigationController = authChainNavigationController;
  }
}
