/*
 * Fills the three @Inject fields of LoginFragment, the login presenter, the auth chain navigation
 * controller and the navigation intent helper, from their providers, one get() each per
 * injectMembers call. Unlike the activity injectors there is no BaseActivity step, since
 * LoginFragment extends Fragment directly. The static methods assign the package-private fields
 * directly and can each be called alone to set one field.
 */
package com.application.aware.safetylink.screens.auth;

import com.application.aware.safetylink.utils.NavigationIntentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<AuthChainNavigationController> mAuthChainNavigationControllerProvider;

  private final Provider<NavigationIntentHelper> mNavigationIntentHelperProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<AuthChainNavigationController> mAuthChainNavigationControllerProvider,
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider) {
    // Providers are only stored here, so building the injector creates no presenter, controller or
    // helper.
    this.mPresenterProvider = mPresenterProvider;
    this.mAuthChainNavigationControllerProvider = mAuthChainNavigationControllerProvider;
    this.mNavigationIntentHelperProvider = mNavigationIntentHelperProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> mPresenterProvider,
      Provider<AuthChainNavigationController> mAuthChainNavigationControllerProvider,
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider, mAuthChainNavigationControllerProvider, mNavigationIntentHelperProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The presenter must be set before onCreateView, which binds it and wires the login and
    // forgot-password buttons to it; LoginFragment runs injection in onCreate to meet that.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAuthChainNavigationController(instance, mAuthChainNavigationControllerProvider.get());
    injectMNavigationIntentHelper(instance, mNavigationIntentHelperProvider.get());
  }

  /**
   * Injects value for {@code LoginFragment.mPresenter}
   */
  public static void injectMPresenter(LoginFragment instance, LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Injects value for {@code LoginFragment.mAuthChainNavigationController}
   */
  public static void injectMAuthChainNavigationController(LoginFragment instance,
      AuthChainNavigationController mAuthChainNavigationController) {
    instance.mAuthChainNavigationController = mAuthChainNavigationController;
  }

  /**
   * Injects value for {@code LoginFragment.mNavigationIntentHelper}
   */
  public static void injectMNavigationIntentHelper(LoginFragment instance,
      NavigationIntentHelper mNavigationIntentHelper) {
    instance.mNavigationIntentHelper = mNavigationIntentHelper;
  }
}
