/*
 * Implements Dagger's MembersInjector for LocationPosition. It keeps one provider per injected
 * field and assigns the values through static setters that can also be called one at a time.
 */
package com.application.aware.safetylink.core.location;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LocationPosition_MembersInjector implements MembersInjector<LocationPosition> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  public LocationPosition_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    // Providers are kept unchecked until injectMembers calls get.
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<LocationPosition> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    // Equivalent to the constructor.
    return new LocationPosition_MembersInjector(sharedPreferencesProvider, configRepoProvider);
  }

  @Override
  public void injectMembers(LocationPosition instance) {
    // Values are fetched when injection runs, the user_data preferences before the configuration
    // repository.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
  }

  /**
   * Injects value for {@code LocationPosition.sharedPreferences}
   */
  @Named("user_data")
  public static void injectSharedPreferences(LocationPosition instance,
      SharedPreferences sharedPreferences) {
    // Writes the field directly; LocationPosition's copy constructor copies these same two fields
    // from another instance.
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Injects value for {@code LocationPosition.configRepo}
   */
  public static void injectConfigRepo(LocationPosition instance,
      ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }
}
