/*
 * Hands out the module's SafetyTimerContext; each get() calls provideSafetyTimerContext, which
 * takes no dependencies, and the factory stores nothing but the module.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.screens.main.timer.SafetyTimerContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideSafetyTimerContextFactory implements Factory<SafetyTimerContext> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideSafetyTimerContextFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public SafetyTimerContext get() {
    return provideSafetyTimerContext(module);
  }

  public static BaseApplicationModule_ProvideSafetyTimerContextFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideSafetyTimerContextFactory(module);
  }

  public static SafetyTimerContext provideSafetyTimerContext(BaseApplicationModule module) {
    // A null from the module throws NullPointerException rather than reaching the class that
    // injects this context.
    return Preconditions.checkNotNullFromProvides(module.provideSafetyTimerContext());
  }
}
