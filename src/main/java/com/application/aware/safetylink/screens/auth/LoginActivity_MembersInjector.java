/*
 * Sets the AppBridge field that LoginActivity inherits from BaseActivity, then its remember-me
 * presenter, taking one value from each provider per injectMembers call. injectMPresenter assigns
 * the package-private field directly, the same field LoginFragment later reads from this package.
 */
package com.application.aware.safetylink.screens.auth;

import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.utils.AppBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppBridge> appBridgeProvider;

  private final Provider<BaseLoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<AppBridge> appBridgeProvider,
      Provider<BaseLoginPresenter> mPresenterProvider) {
    this.appBridgeProvider = appBridgeProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AppBridge> appBridgeProvider,
      Provider<BaseLoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(appBridgeProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectAppBridge(instance, appBridgeProvider.get());
    // Whatever this provider yields is what LoginFragment uses to prefill the login, the password
    // and the remember-me switch.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects value for {@code LoginActivity.mPresenter}
   */
  public static void injectMPresenter(LoginActivity instance, BaseLoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
