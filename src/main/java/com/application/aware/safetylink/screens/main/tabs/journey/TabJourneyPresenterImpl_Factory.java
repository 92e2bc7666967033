/*
 * Dagger factory for TabJourneyPresenterImpl. create stores four providers; each get call asks
 * every provider once, in constructor order, and constructs a new presenter through newInstance.
 */
package com.application.aware.safetylink.screens.main.tabs.journey;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabJourneyPresenterImpl_Factory implements Factory<TabJourneyPresenterImpl> {
  /**
   * The fields follow the constructor's argument order: context, preferences, configuration
   * repository, profile repository.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * All four parameter types differ, so the compiler rejects an argument in the wrong slot.
   */
  public TabJourneyPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public TabJourneyPresenterImpl get() {
    // Java evaluates arguments left to right, so the context provider runs first. A provider that
    // throws stops construction before the later providers are asked.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), configurationRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Static entry point the component uses; it does the same as calling the constructor.
   */
  public static TabJourneyPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new TabJourneyPresenterImpl_Factory(contextProvider, sharedPreferencesProvider, configurationRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Constructs the presenter directly from resolved dependencies, with no provider involved.
   */
  public static TabJourneyPresenterImpl newInstance(Context context,
      SharedPreferences sharedPreferences,
      ConfigurationRepository configurationRepository,
      ProfileRepository profileRepository) {
    return new TabJourneyPresenterImpl(context, sharedPreferences, configurationRepository, profileRepository);
  }
}
