/*
 * Builds CompanionPresenterImpl objects from four Providers: get() reads each provider once and
 * passes the values to newInstance, which calls the constructor. create builds the factory, and
 * newInstance also serves callers that already hold the dependencies.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionPresenterImpl_Factory implements Factory<CompanionPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public CompanionPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // The providers are only stored here; no dependency is fetched until get() runs.
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CompanionPresenterImpl get() {
    // The argument order must match the constructor's: context, SharedPreferences,
    // ConfigurationRepository, Analytics. The repository and analytics values are still fetched,
    // even though the presenter does not keep them.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), configurationRepositoryProvider.get(), analyticsProvider.get());
  }

  public static CompanionPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new CompanionPresenterImpl_Factory(contextProvider, sharedPreferencesProvider, configurationRepositoryProvider, analyticsProvider);
  }

  public static CompanionPresenterImpl newInstance(Context context,
      SharedPreferences sharedPreferences,
      ConfigurationRepository configurationRepository,
      Analytics analytics) {
    // Nothing is cached, so each call creates a separate presenter.
    return new CompanionPresenterImpl(context, sharedPreferences, configurationRepository, analytics);
  }
}
