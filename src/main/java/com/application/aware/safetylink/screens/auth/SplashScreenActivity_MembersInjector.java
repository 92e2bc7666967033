/*
 * Fills SplashScreenActivity's injected fields from three providers. The AppBridge field belongs
 * to the base activity, so it is set through BaseActivity_MembersInjector before the navigation
 * controller and presenter. Each injectMembers call takes one value from every provider, and
 * create is a static shortcut for the constructor. The static inject methods assign a single field
 * each, so other code can set one field on its own.
 */
package com.application.aware.safetylink.screens.auth;

import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.utils.AppBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<AppBridge> appBridgeProvider;

  private final Provider<AuthChainNavigationController> authChainNavigationControllerProvider;

  private final Provider<SplashScreenPresenter> presenterProvider;

  public SplashScreenActivity_MembersInjector(Provider<AppBridge> appBridgeProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider,
      Provider<SplashScreenPresenter> presenterProvider) {
    this.appBridgeProvider = appBridgeProvider;
    this.authChainNavigationControllerProvider = authChainNavigationControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<AppBridge> appBridgeProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider,
      Provider<SplashScreenPresenter> presenterProvider) {
    return new SplashScreenActivity_MembersInjector(appBridgeProvider, authChainNavigationControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The base-class field is set first, before the activity's own fields.
    BaseActivity_MembersInjector.injectAppBridge(instance, appBridgeProvider.get());
    injectAuthChainNavigationController(instance, authChainNavigationControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code SplashScreenActivity.authChainNavigationController}
   */
  public static void injectAuthChainNavigationController(SplashScreenActivity instance,
      AuthChainNavigationController authChainNavigationController) {
    instance.authChainNavigationController = authChainNavigationController;
  }

  /**
   * Injects value for {@code SplashScreenActivity.presenter}
   */
  public static void injectPresenter(SplashScreenActivity instance,
      SplashScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
