/*
 * Dagger factory that builds DisplayPresenterImpl. It receives one Provider per constructor
 * argument. get pulls a value from each of the five providers in constructor order and passes them
 * to newInstance, which calls the constructor. create is the static entry point that wraps the
 * providers. newInstance can also be called directly with ready values, skipping the providers.
 */
package com.application.aware.safetylink.screens.preferences.display;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayPresenterImpl_Factory implements Factory<DisplayPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TabPageFactory> tabPageFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The five providers are only stored here; none is asked for a value until get runs, so building
   * the factory builds no dependency.
   */
  public DisplayPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TabPageFactory> tabPageFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.tabPageFactoryProvider = tabPageFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DisplayPresenterImpl get() {
    // Every call constructs a new DisplayPresenterImpl, so reuse of one instance can only come
    // from whatever holds this factory.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), configurationRepositoryProvider.get(), tabPageFactoryProvider.get(), analyticsProvider.get());
  }

  public static DisplayPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TabPageFactory> tabPageFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new DisplayPresenterImpl_Factory(contextProvider, sharedPreferencesProvider, configurationRepositoryProvider, tabPageFactoryProvider, analyticsProvider);
  }

  /**
   * Argument order must match the constructor's. The preferences passed here are expected to be
   * the "user_data" ones, since no qualifier is checked at this point.
   */
  public static DisplayPresenterImpl newInstance(Context context,
      SharedPreferences sharedPreferences,
      ConfigurationRepository configurationRepository,
      TabPageFactory tabPageFactory,
      Analytics analytics) {
    return new DisplayPresenterImpl(context, sharedPreferences, configurationRepository, tabPageFactory, analytics);
  }
}
