/*
 * Dagger members injector that fills the user-data preferences field of AppThemeDelegate.
 * injectMembers takes one value from the stored provider and hands it to the static setter, which
 * carries the user_data qualifier and writes the field directly.
 */
package com.application.aware.safetylink.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AppThemeDelegate_MembersInjector implements MembersInjector<AppThemeDelegate> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public AppThemeDelegate_MembersInjector(Provider<SharedPreferences> userSharedPreferencesProvider) {
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<AppThemeDelegate> create(
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new AppThemeDelegate_MembersInjector(userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AppThemeDelegate instance) {
    // The field stays null on a delegate until this injection has run.
    injectUserSharedPreferences(instance, userSharedPreferencesProvider.get());
  }

  /**
   * Injects value for {@code AppThemeDelegate.userSharedPreferences}
   */
  @Named("user_data")
  public static void injectUserSharedPreferences(AppThemeDelegate instance,
      SharedPreferences userSharedPreferences) {
    instance.userSharedPreferences = userSharedPreferences;
  }
}
