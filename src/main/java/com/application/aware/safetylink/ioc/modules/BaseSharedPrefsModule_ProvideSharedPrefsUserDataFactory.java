/*
 * Supplies the user_data SharedPreferences. get() resolves the Application and calls
 * BaseSharedPrefsModule.provideSharedPrefsUserData via the static helper, which opens the private
 * file named user_data. This is the binding behind every @Named("user_data") SharedPreferences
 * injection point in this document.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseSharedPrefsModule_ProvideSharedPrefsUserDataFactory implements Factory<SharedPreferences> {
  private final BaseSharedPrefsModule module;

  private final Provider<Application> applicationProvider;

  public BaseSharedPrefsModule_ProvideSharedPrefsUserDataFactory(BaseSharedPrefsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Calls through the module on every call; this class holds no instance.
    return provideSharedPrefsUserData(module, applicationProvider.get());
  }

  public static BaseSharedPrefsModule_ProvideSharedPrefsUserDataFactory create(
      BaseSharedPrefsModule module,
      Provider<Application> applicationProvider) {
    return new BaseSharedPrefsModule_ProvideSharedPrefsUserDataFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPrefsUserData(BaseSharedPrefsModule module,
      Application application) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPrefsUserData(application));
  }
}
