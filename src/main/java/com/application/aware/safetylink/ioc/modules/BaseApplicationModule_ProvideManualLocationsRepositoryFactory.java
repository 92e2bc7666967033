/*
 * Exposes the module's ManualLocationsRepository to the dependency graph. get() forwards straight
 * to provideManualLocationsRepository with no inputs and keeps no instance itself, so reuse across
 * requests depends on how the component scopes this binding.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.repository.ManualLocationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideManualLocationsRepositoryFactory implements Factory<ManualLocationsRepository> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideManualLocationsRepositoryFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public ManualLocationsRepository get() {
    return provideManualLocationsRepository(module);
  }

  public static BaseApplicationModule_ProvideManualLocationsRepositoryFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideManualLocationsRepositoryFactory(module);
  }

  public static ManualLocationsRepository provideManualLocationsRepository(
      BaseApplicationModule module) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideManualLocationsRepository());
  }
}
