/*
 * Dagger MembersInjector that fills SupportFragment's two package-private fields. injectMembers
 * resolves one value per provider and writes it through the static inject methods. Those methods
 * also work on their own when a caller already has the values.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SupportFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<SupportFragment>.
   */
  public static MembersInjector<SupportFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SupportFragment_MembersInjector(mSharedPreferencesProvider, configurationRepositoryProvider);
  }

  /**
   * Preferences are set before the repository. Each call resolves the providers again, so another
   * fragment may get different instances depending on provider scope.
   */
  @Override
  public void injectMembers(SupportFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }

  /**
   * Injects value for {@code SupportFragment.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(SupportFragment instance,
      SharedPreferences mSharedPreferences) {
    // Direct field write, possible because the injector shares the fragment's package.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code SupportFragment.configurationRepository}
   */
  public static void injectConfigurationRepository(SupportFragment instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }
}
