/*
 * Creates the EmergencyModeCoordinator by fetching the Application from its provider whenever
 * get() runs and handing it to the module's provideEmergencyModeCoordinator. The static create
 * method only wires a factory; nothing is built until get() or the static provide method is
 * called.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;

import com.application.aware.safetylink.screens.main.tabs.emergency.EmergencyModeCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideEmergencyModeCoordinatorFactory implements Factory<EmergencyModeCoordinator> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideEmergencyModeCoordinatorFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EmergencyModeCoordinator get() {
    // The Application is resolved per call, so each get() uses whatever the provider returns at
    // that moment.
    return provideEmergencyModeCoordinator(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideEmergencyModeCoordinatorFactory create(
      BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideEmergencyModeCoordinatorFactory(module, applicationProvider);
  }

  public static EmergencyModeCoordinator provideEmergencyModeCoordinator(
      BaseApplicationModule module,
      Application application) {
    // A null from the module is refused with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEmergencyModeCoordinator(application));
  }
}
