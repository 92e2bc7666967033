/*
 * Assigns PreferencesFragment's three injected fields from their providers when injectMembers
 * runs. The order is user_data preferences, navigation helper, then configuration repository, with
 * one get per provider per call. The static inject methods each write one package-private field
 * directly.
 */
package com.application.aware.safetylink.screens.preferences;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.utils.NavigationIntentHelper;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<NavigationIntentHelper> mNavigationIntentHelperProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  /**
   * Only keeps the providers; values are fetched later, in injectMembers.
   */
  public PreferencesFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mNavigationIntentHelperProvider = mNavigationIntentHelperProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
  }

  /**
   * Factory method taking the same providers in the same order as the constructor.
   */
  public static MembersInjector<PreferencesFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider) {
    return new PreferencesFragment_MembersInjector(mSharedPreferencesProvider, mNavigationIntentHelperProvider, mConfigurationRepositoryProvider);
  }

  /**
   * Each call asks every provider again, so whatever a provider returns at that moment is what the
   * fragment receives.
   */
  @Override
  public void injectMembers(PreferencesFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMNavigationIntentHelper(instance, mNavigationIntentHelperProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
  }

  /**
   * Injects value for {@code PreferencesFragment.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(PreferencesFragment instance,
      SharedPreferences mSharedPreferences) {
    // This field must hold the user_data preferences, since the fragment reads USER_LOGIN from it
    // to look up the user's configuration.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code PreferencesFragment.mNavigationIntentHelper}
   */
  public static void injectMNavigationIntentHelper(PreferencesFragment instance,
      NavigationIntentHelper mNavigationIntentHelper) {
    // Direct field write with no null check.
    instance.mNavigationIntentHelper = mNavigationIntentHelper;
  }

  /**
   * Injects value for {@code PreferencesFragment.mConfigurationRepository}
   */
  public static void injectMConfigurationRepository(PreferencesFragment instance,
      ConfigurationRepository mConfigurationRepository) {
    // Direct field write with no null check; the fragment reads this field in onCreateView, after
    // injection.
    instance.mConfigurationRepository = mConfigurationRepository;
  }
}
