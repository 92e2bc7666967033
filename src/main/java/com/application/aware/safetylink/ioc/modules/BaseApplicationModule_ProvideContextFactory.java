/*
 * Makes the module's Context available to the graph; get() forwards to provideContext, which needs
 * no other dependency, and nothing is cached.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideContextFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static BaseApplicationModule_ProvideContextFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(BaseApplicationModule module) {
    // The not-null check turns a null Context from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
