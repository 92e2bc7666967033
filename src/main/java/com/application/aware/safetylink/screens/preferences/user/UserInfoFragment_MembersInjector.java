/*
 * Dagger members injector for UserInfoFragment. The constructor, or create, takes one provider per
 * injected field. injectMembers reads each provider once and passes the value to a static setter
 * that writes the field directly. The static setters let a caller set a single field from a ready
 * value without an injector instance.
 */
package com.application.aware.safetylink.screens.preferences.user;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  /**
   * Must give the user_data preferences; only the field and its setter carry that name.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  private final Provider<ProfileRepository> mProfileRepositoryProvider;

  public UserInfoFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
    this.mProfileRepositoryProvider = mProfileRepositoryProvider;
  }

  public static MembersInjector<UserInfoFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider) {
    return new UserInfoFragment_MembersInjector(mSharedPreferencesProvider, configRepoProvider, mProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    // The three setters are independent, so their order only decides which provider is asked
    // first.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
    injectMProfileRepository(instance, mProfileRepositoryProvider.get());
  }

  /**
   * Injects value for {@code UserInfoFragment.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(UserInfoFragment instance,
      SharedPreferences mSharedPreferences) {
    // The setter carries the field's @Named qualifier so the binding matched to it is the
    // user_data one.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code UserInfoFragment.configRepo}
   */
  public static void injectConfigRepo(UserInfoFragment instance,
      ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }

  /**
   * Injects value for {@code UserInfoFragment.mProfileRepository}
   */
  public static void injectMProfileRepository(UserInfoFragment instance,
      ProfileRepository mProfileRepository) {
    instance.mProfileRepository = mProfileRepository;
  }
}
