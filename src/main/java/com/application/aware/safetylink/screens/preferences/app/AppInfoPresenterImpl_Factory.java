/*
 * Builds AppInfoPresenterImpl objects from five Providers. get() reads one value from each
 * provider and hands all five to newInstance, which calls the constructor. create is the static
 * way to build the factory itself. newInstance also lets a caller that already holds the five
 * dependencies build a presenter without any providers.
 */
package com.application.aware.safetylink.screens.preferences.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoPresenterImpl_Factory implements Factory<AppInfoPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TabPageFactory> tabPageFactoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Each provider is only stored here; no dependency is fetched until get() runs.
   */
  public AppInfoPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TabPageFactory> tabPageFactoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tabPageFactoryProvider = tabPageFactoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public AppInfoPresenterImpl get() {
    // The order is context, preferences, tab page factory, profile repository, configuration
    // repository, and it must match newInstance and the AppInfoPresenterImpl constructor. Each
    // call reads every provider afresh.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), tabPageFactoryProvider.get(), profileRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static AppInfoPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TabPageFactory> tabPageFactoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new AppInfoPresenterImpl_Factory(contextProvider, sharedPreferencesProvider, tabPageFactoryProvider, profileRepositoryProvider, configurationRepositoryProvider);
  }

  public static AppInfoPresenterImpl newInstance(Context context,
      SharedPreferences sharedPreferences,
      TabPageFactory tabPageFactory,
      ProfileRepository profileRepository,
      ConfigurationRepository configurationRepository) {
    // Nothing is cached here, so each call creates a separate presenter.
    return new AppInfoPresenterImpl(context, sharedPreferences, tabPageFactory, profileRepository, configurationRepository);
  }
}
