/*
 * Fills the two injectable fields of a SignOnFormFragment. injectMembers asks each provider for a
 * value at the moment it runs and hands it to the matching static setter, which assigns it
 * straight to the fragment's field.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SignOnFormFragment_MembersInjector
    implements MembersInjector<SignOnFormFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  public SignOnFormFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<SignOnFormFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    return new SignOnFormFragment_MembersInjector(mSharedPreferencesProvider, configRepoProvider);
  }

  @Override
  public void injectMembers(SignOnFormFragment instance) {
    // The providers are asked again on every call, so whether the fragment gets a shared or a
    // fresh instance depends on how they are bound.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
  }

  /**
   * The qualifier ties this setter to the SharedPreferences binding named user_data; the method
   * itself only assigns.
   */
  @Named("user_data")
  public static void injectMSharedPreferences(SignOnFormFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectConfigRepo(SignOnFormFragment instance,
      ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }
}
