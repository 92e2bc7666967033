/*
 * Creates the AssistModeCoordinator by resolving the Application provider inside get() and passing
 * the result to the module. Because the provider is asked only when get() runs, the Application
 * binding is needed only when a coordinator is first requested, not when this factory is
 * constructed.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;

import com.application.aware.safetylink.screens.main.tabs.assist.AssistModeCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideAssistModeCoordinatorFactory implements Factory<AssistModeCoordinator> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideAssistModeCoordinatorFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssistModeCoordinator get() {
    return provideAssistModeCoordinator(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideAssistModeCoordinatorFactory create(
      BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideAssistModeCoordinatorFactory(module, applicationProvider);
  }

  public static AssistModeCoordinator provideAssistModeCoordinator(BaseApplicationModule module,
      Application application) {
    // Throws NullPointerException if the module returns a null coordinator, so injection sites can
    // rely on a value.
    return Preconditions.checkNotNullFromProvides(module.provideAssistModeCoordinator(application));
  }
}
