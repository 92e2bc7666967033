/*
 * Builds the SignOffOverdueStatusObservable from the user preferences, the SignInfo and the
 * SafetyTimer, through the module method named provideSignOffStatusManager. Each get() resolves
 * all three providers in that order and then calls the module, so every dependency is fetched at
 * request time, not when the factory is created. The create method only stores the providers,
 * which lets the graph be wired before any timer or sign info exists.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObservable;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideSignOffStatusManagerFactory implements Factory<SignOffOverdueStatusObservable> {
  private final BaseApplicationModule module;

  /**
   * Only the user-data preferences come in here; unlike the SafetyTimer factory, this one has no
   * separate safety-preferences provider.
   */
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<SignInfo> signInfoProvider;

  private final Provider<SafetyTimer> safetyTimerProvider;

  public BaseApplicationModule_ProvideSignOffStatusManagerFactory(BaseApplicationModule module,
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<SafetyTimer> safetyTimerProvider) {
    this.module = module;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.signInfoProvider = signInfoProvider;
    this.safetyTimerProvider = safetyTimerProvider;
  }

  @Override
  public SignOffOverdueStatusObservable get() {
    return provideSignOffStatusManager(module, userSharedPreferencesProvider.get(), signInfoProvider.get(), safetyTimerProvider.get());
  }

  public static BaseApplicationModule_ProvideSignOffStatusManagerFactory create(
      BaseApplicationModule module,
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<SafetyTimer> safetyTimerProvider) {
    return new BaseApplicationModule_ProvideSignOffStatusManagerFactory(module, userSharedPreferencesProvider, signInfoProvider, safetyTimerProvider);
  }

  public static SignOffOverdueStatusObservable provideSignOffStatusManager(
      BaseApplicationModule module,
      SharedPreferences userSharedPreferences,
      SignInfo signInfo,
      SafetyTimer safetyTimer) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideSignOffStatusManager(userSharedPreferences, signInfo, safetyTimer));
  }
}
