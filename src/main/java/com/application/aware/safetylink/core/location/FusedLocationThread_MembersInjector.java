/*
 * Implements Dagger's MembersInjector for FusedLocationThread, holding a provider for each of its
 * two injected fields and writing them through static setters.
 */
package com.application.aware.safetylink.core.location;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class FusedLocationThread_MembersInjector implements MembersInjector<FusedLocationThread> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  public FusedLocationThread_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    // Providers are stored unchecked; a null one fails only when injectMembers calls get.
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<FusedLocationThread> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    // Same as calling the constructor with the two providers.
    return new FusedLocationThread_MembersInjector(userSharedPreferencesProvider, configRepoProvider);
  }

  @Override
  public void injectMembers(FusedLocationThread instance) {
    // Asks each provider for a value at the moment of injection, setting the user_data preferences
    // before the configuration repository.
    injectUserSharedPreferences(instance, userSharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
  }

  /**
   * Injects value for {@code FusedLocationThread.userSharedPreferences}
   */
  @Named("user_data")
  public static void injectUserSharedPreferences(FusedLocationThread instance,
      SharedPreferences userSharedPreferences) {
    // Assigns the field directly, so the field must stay non-private; a null value is stored as
    // given.
    instance.userSharedPreferences = userSharedPreferences;
  }

  /**
   * Injects value for {@code FusedLocationThread.configRepo}
   */
  public static void injectConfigRepo(FusedLocationThread instance,
      ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }
}
