/*
 * Exposes the module's Application as a graph binding; get() simply forwards to provideApplication
 * on every call and keeps nothing itself.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideApplicationFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static BaseApplicationModule_ProvideApplicationFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(BaseApplicationModule module) {
    // A null Application from the module fails at once with NullPointerException instead of
    // surfacing later in a dependent object.
    return Preconditions.checkNotNullFromProvides(module.provideApplication());
  }
}
