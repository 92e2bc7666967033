/*
 * Dagger factory for NotificationsPresenterImpl. It holds one provider per constructor argument.
 * get() pulls a value from each provider and builds the presenter through newInstance. create
 * wraps four providers in a factory, and newInstance calls the constructor with values already in
 * hand.
 */
package com.application.aware.safetylink.screens.preferences.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenterImpl_Factory implements Factory<NotificationsPresenterImpl> {
  private final Provider<Context> contextProvider;

  /**
   * This provider type carries no qualifier, so the wiring has to supply the user_data preferences
   * that the constructor asks for.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public NotificationsPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationsPresenterImpl get() {
    // There is no caching here: each call reads all four providers in constructor order and
    // returns a new presenter.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), configurationRepositoryProvider.get(), analyticsProvider.get());
  }

  public static NotificationsPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new NotificationsPresenterImpl_Factory(contextProvider, sharedPreferencesProvider, configurationRepositoryProvider, analyticsProvider);
  }

  public static NotificationsPresenterImpl newInstance(Context context,
      SharedPreferences sharedPreferences,
      ConfigurationRepository configurationRepository,
      Analytics analytics) {
    return new NotificationsPresenterImpl(context, sharedPreferences, configurationRepository, analytics);
  }
}
