/*
 * Fills the two @Inject fields of AuthChainTermOfUseFragment from Dagger providers: injectMembers
 * asks each provider for one value per call and hands it to a static per-field method. Whether a
 * fresh or shared instance arrives depends on how each provider is bound. The static methods
 * assign the fields directly from this package, which works only because the fragment declares
 * them package-private, and each can be called alone to set one field.
 */
package com.application.aware.safetylink.screens.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthChainTermOfUseFragment_MembersInjector implements MembersInjector<AuthChainTermOfUseFragment> {
  private final Provider<TermOfUsePresenter> presenterProvider;

  private final Provider<AuthChainNavigationController> authChainNavigationControllerProvider;

  public AuthChainTermOfUseFragment_MembersInjector(Provider<TermOfUsePresenter> presenterProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider) {
    // Providers are only stored here, so building the injector creates no presenter or controller
    // yet.
    this.presenterProvider = presenterProvider;
    this.authChainNavigationControllerProvider = authChainNavigationControllerProvider;
  }

  public static MembersInjector<AuthChainTermOfUseFragment> create(
      Provider<TermOfUsePresenter> presenterProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider) {
    return new AuthChainTermOfUseFragment_MembersInjector(presenterProvider, authChainNavigationControllerProvider);
  }

  @Override
  public void injectMembers(AuthChainTermOfUseFragment instance) {
    // The presenter is set before the navigation controller; neither setter checks for null, so a
    // null from a provider leaves that field null.
    injectPresenter(instance, presenterProvider.get());
    injectAuthChainNavigationController(instance, authChainNavigationControllerProvider.get());
  }

  /**
   * Injects value for {@code AuthChainTermOfUseFragment.presenter}
   */
  public static void injectPresenter(AuthChainTermOfUseFragment instance,
      TermOfUsePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Injects value for {@code AuthChainTermOfUseFragment.authChainNavigationController}
   */
  public static void injectAuthChainNavigationController(AuthChainTermOfUseFragment instance,
      AuthChainNavigationController authChainNavigationController) {
    instance.authChainNavigationController = authChainNavigationController;
  }
}
