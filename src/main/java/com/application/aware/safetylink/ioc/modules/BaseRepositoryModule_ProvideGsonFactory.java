/*
 * Provides the Gson instance from BaseRepositoryModule.provideGson; the module needs no inputs, so
 * get() just forwards to the static helper.
 */
package com.application.aware.safetylink.ioc.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseRepositoryModule_ProvideGsonFactory implements Factory<Gson> {
  private final BaseRepositoryModule module;

  public BaseRepositoryModule_ProvideGsonFactory(BaseRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static BaseRepositoryModule_ProvideGsonFactory create(BaseRepositoryModule module) {
    return new BaseRepositoryModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(BaseRepositoryModule module) {
    // Throws NullPointerException if provideGson returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
