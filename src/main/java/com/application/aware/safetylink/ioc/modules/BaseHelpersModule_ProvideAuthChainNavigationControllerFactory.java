/*
 * Produces an AuthChainNavigationController by resolving the NavigationIntentHelper from its
 * provider and passing it to the module. The module method carries no scope and builds a new
 * controller per call, so each get() returns a distinct controller. The helper it wraps comes from
 * the provider, which for a singleton binding is the same object every time.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;
import com.application.aware.safetylink.utils.NavigationIntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseHelpersModule_ProvideAuthChainNavigationControllerFactory implements Factory<AuthChainNavigationController> {
  private final BaseHelpersModule module;

  private final Provider<NavigationIntentHelper> navigationIntentHelperProvider;

  public BaseHelpersModule_ProvideAuthChainNavigationControllerFactory(BaseHelpersModule module,
      Provider<NavigationIntentHelper> navigationIntentHelperProvider) {
    this.module = module;
    this.navigationIntentHelperProvider = navigationIntentHelperProvider;
  }

  @Override
  public AuthChainNavigationController get() {
    return provideAuthChainNavigationController(module, navigationIntentHelperProvider.get());
  }

  public static BaseHelpersModule_ProvideAuthChainNavigationControllerFactory create(
      BaseHelpersModule module,
      Provider<NavigationIntentHelper> navigationIntentHelperProvider) {
    return new BaseHelpersModule_ProvideAuthChainNavigationControllerFactory(module, navigationIntentHelperProvider);
  }

  public static AuthChainNavigationController provideAuthChainNavigationController(
      BaseHelpersModule module,
      NavigationIntentHelper navigationIntentHelper) {
    // A null controller from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAuthChainNavigationController(navigationIntentHelper));
  }
}
