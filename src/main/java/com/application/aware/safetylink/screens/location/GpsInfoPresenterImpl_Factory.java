/*
 * Builds GpsInfoPresenterImpl instances for the injection graph. create() wraps the three
 * providers. get() reads the application, the preferences and analytics from those providers, in
 * the constructor's argument order, and passes them to newInstance, which calls the injected
 * constructor. The factory keeps no instance, so each get() builds a new presenter.
 */
package com.application.aware.safetylink.screens.location;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpsInfoPresenterImpl_Factory implements Factory<GpsInfoPresenterImpl> {
  private final Provider<Application> applicationProvider;

  /**
   * The preferences that arrive here go to the constructor parameter qualified as "user_data".
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public GpsInfoPresenterImpl_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GpsInfoPresenterImpl get() {
    // Each provider is read once per call. If any of them throws, the exception propagates and no
    // presenter is built.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), analyticsProvider.get());
  }

  public static GpsInfoPresenterImpl_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new GpsInfoPresenterImpl_Factory(applicationProvider, sharedPreferencesProvider, analyticsProvider);
  }

  /**
   * Builds a presenter without providers, from values the caller already holds.
   */
  public static GpsInfoPresenterImpl newInstance(Application application,
      SharedPreferences sharedPreferences,
      Analytics analytics) {
    return new GpsInfoPresenterImpl(application, sharedPreferences, analytics);
  }
}
