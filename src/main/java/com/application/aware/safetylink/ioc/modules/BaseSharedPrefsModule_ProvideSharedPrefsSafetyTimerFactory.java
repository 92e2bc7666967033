/*
 * Supplies the timer SharedPreferences. get() pulls the Application from its provider and calls
 * BaseSharedPrefsModule.provideSharedPrefsSafetyTimer through the static helper, which opens the
 * file named timer. The qualifier is not repeated here; the component uses this factory for the
 * @Named("timer") key.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseSharedPrefsModule_ProvideSharedPrefsSafetyTimerFactory implements Factory<SharedPreferences> {
  private final BaseSharedPrefsModule module;

  private final Provider<Application> applicationProvider;

  public BaseSharedPrefsModule_ProvideSharedPrefsSafetyTimerFactory(BaseSharedPrefsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved on each call; reuse of one instance comes from the @Singleton
    // annotation on the module method, not from this class.
    return provideSharedPrefsSafetyTimer(module, applicationProvider.get());
  }

  public static BaseSharedPrefsModule_ProvideSharedPrefsSafetyTimerFactory create(
      BaseSharedPrefsModule module,
      Provider<Application> applicationProvider) {
    return new BaseSharedPrefsModule_ProvideSharedPrefsSafetyTimerFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPrefsSafetyTimer(BaseSharedPrefsModule module,
      Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPrefsSafetyTimer(application));
  }
}
