/*
 * Assembles the SafetyTimer from three graph inputs: the Application and two separate
 * SharedPreferences instances, one for safety data and one for user data. Each get() resolves all
 * three providers and passes them in that order to the module's provideSafetyTimer. The static
 * create and provideSafetyTimer methods offer the same path without a factory instance.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideSafetyTimerFactory implements Factory<SafetyTimer> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Both preference providers have the same type, so only argument position tells them apart.
   * Swapping the two in the constructor or create call would compile and silently hand the timer
   * the wrong store.
   */
  private final Provider<SharedPreferences> safetySharedPreferencesProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public BaseApplicationModule_ProvideSafetyTimerFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> safetySharedPreferencesProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.safetySharedPreferencesProvider = safetySharedPreferencesProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public SafetyTimer get() {
    return provideSafetyTimer(module, applicationProvider.get(), safetySharedPreferencesProvider.get(), userSharedPreferencesProvider.get());
  }

  public static BaseApplicationModule_ProvideSafetyTimerFactory create(BaseApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> safetySharedPreferencesProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new BaseApplicationModule_ProvideSafetyTimerFactory(module, applicationProvider, safetySharedPreferencesProvider, userSharedPreferencesProvider);
  }

  public static SafetyTimer provideSafetyTimer(BaseApplicationModule module,
      Application application,
      SharedPreferences safetySharedPreferences,
      SharedPreferences userSharedPreferences) {
    // NullPointerException is thrown if the module yields a null timer.
    return Preconditions.checkNotNullFromProvides(module.provideSafetyTimer(application, safetySharedPreferences, userSharedPreferences));
  }
}
