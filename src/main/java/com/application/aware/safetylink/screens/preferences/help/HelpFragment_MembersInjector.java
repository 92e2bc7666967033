/*
 * Dagger MembersInjector for HelpFragment. It stores one provider per injected field.
 * injectMembers takes a value from each and assigns it to the fragment's package-private field,
 * preferences first and repository second. Each static inject method sets a single field, and
 * create wraps the two providers in a new injector.
 */
package com.application.aware.safetylink.screens.preferences.help;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  public HelpFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    return new HelpFragment_MembersInjector(mSharedPreferencesProvider, configRepoProvider);
  }

  /**
   * Providers are asked again on each call, so injecting the same fragment twice replaces both
   * fields with whatever the bindings yield then.
   */
  @Override
  public void injectMembers(HelpFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
  }

  /**
   * Injects value for {@code HelpFragment.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(HelpFragment instance,
      SharedPreferences mSharedPreferences) {
    // A direct write that relies on the field's package access and on this class sharing the
    // fragment's package.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code HelpFragment.configRepo}
   */
  public static void injectConfigRepo(HelpFragment instance, ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }
}
