/*
 * Sets ServersFragment's presenter and its "user_data" preferences from two providers. Each
 * injectMembers call takes one value from every provider, preferences first, so whether instances
 * are shared depends on how the providers are scoped. The static inject methods just assign a
 * single field, and injectMembers uses them.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ServersFragment_MembersInjector implements MembersInjector<ServersFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<ServersPresenter> presenterProvider;

  public ServersFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ServersPresenter> presenterProvider) {
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServersFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ServersPresenter> presenterProvider) {
    return new ServersFragment_MembersInjector(userSharedPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ServersFragment instance) {
    // Order only matters if a provider has side effects; the two fields are independent.
    injectUserSharedPreferences(instance, userSharedPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code ServersFragment.userSharedPreferences}
   */
  @Named(
    value = "user_data"
  )
  public static void injectUserSharedPreferences(ServersFragment instance,
      SharedPreferences userSharedPreferences) {
    instance.userSharedPreferences = userSharedPreferences;
  }

  /**
   * Injects value for {@code ServersFragment.presenter}
   */
  public static void injectPresenter(ServersFragment instance, ServersPresenter presenter) {
    instance.presenter = presenter;
  }
}
