/*
 * Builds ManualLocationsPresenterImpl instances for the injection graph. create() wraps the
 * repository, preferences and analytics providers. get() reads each of them once, in the
 * constructor's argument order, and passes the values through newInstance to the injected
 * constructor. Nothing is cached here, so each get() builds a new presenter.
 */
package com.application.aware.safetylink.screens.location;

import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ManualLocationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualLocationsPresenterImpl_Factory implements Factory<ManualLocationsPresenterImpl> {
  private final Provider<ManualLocationsRepository> manualLocationsRepositoryProvider;

  /**
   * Must supply the preferences that the constructor's "user_data" parameter expects.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public ManualLocationsPresenterImpl_Factory(
      Provider<ManualLocationsRepository> manualLocationsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.manualLocationsRepositoryProvider = manualLocationsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ManualLocationsPresenterImpl get() {
    // If any provider throws, the exception propagates and no presenter is built.
    return newInstance(manualLocationsRepositoryProvider.get(), sharedPreferencesProvider.get(), analyticsProvider.get());
  }

  public static ManualLocationsPresenterImpl_Factory create(
      Provider<ManualLocationsRepository> manualLocationsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new ManualLocationsPresenterImpl_Factory(manualLocationsRepositoryProvider, sharedPreferencesProvider, analyticsProvider);
  }

  public static ManualLocationsPresenterImpl newInstance(
      ManualLocationsRepository manualLocationsRepository,
      SharedPreferences sharedPreferences,
      Analytics analytics) {
    // Direct construction from values the caller already holds, bypassing the providers.
    return new ManualLocationsPresenterImpl(manualLocationsRepository, sharedPreferences, analytics);
  }
}
