/*
 * Supplies the HazardModeCoordinator by calling the module's no-argument
 * provideHazardModeCoordinator on each get(). Unlike the assist and emergency coordinator
 * factories, it needs no Application and holds only the module.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.screens.main.tabs.hazard.HazardModeCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideHazardModeCoordinatorFactory implements Factory<HazardModeCoordinator> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideHazardModeCoordinatorFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public HazardModeCoordinator get() {
    return provideHazardModeCoordinator(module);
  }

  public static BaseApplicationModule_ProvideHazardModeCoordinatorFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideHazardModeCoordinatorFactory(module);
  }

  public static HazardModeCoordinator provideHazardModeCoordinator(BaseApplicationModule module) {
    // If the module returns null, NullPointerException is thrown instead of injecting a missing
    // coordinator.
    return Preconditions.checkNotNullFromProvides(module.provideHazardModeCoordinator());
  }
}
