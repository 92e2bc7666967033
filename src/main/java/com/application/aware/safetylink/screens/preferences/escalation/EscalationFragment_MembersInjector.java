/*
 * Dagger MembersInjector for EscalationFragment, the singular one, not EscalationsFragment. It
 * stores a provider for the "user_data" SharedPreferences and one for the ConfigurationRepository.
 * injectMembers takes a value from each and writes it straight into the fragment's package-private
 * fields. Each static inject method can set its one field on its own.
 */
package com.application.aware.safetylink.screens.preferences.escalation;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class EscalationFragment_MembersInjector implements MembersInjector<EscalationFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  public EscalationFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<EscalationFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    return new EscalationFragment_MembersInjector(mSharedPreferencesProvider, configRepoProvider);
  }

  /**
   * Sets the preferences before the repository; each provider is asked anew on every call.
   */
  @Override
  public void injectMembers(EscalationFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
  }

  /**
   * Injects value for {@code EscalationFragment.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(EscalationFragment instance,
      SharedPreferences mSharedPreferences) {
    // A direct assignment, which works only because the fragment field has package access and both
    // classes share this package.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code EscalationFragment.configRepo}
   */
  public static void injectConfigRepo(EscalationFragment instance,
      ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }
}
