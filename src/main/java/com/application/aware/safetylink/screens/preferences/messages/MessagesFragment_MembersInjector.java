/*
 * Dagger MembersInjector for MessagesFragment: it holds a provider for the "user_data"
 * SharedPreferences, and injectMembers assigns a value from it to the fragment's
 * mSharedPreferences field.
 */
package com.application.aware.safetylink.screens.preferences.messages;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MessagesFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MessagesFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // The fragment reads this field in onCreateView, so injection has to finish before the view is
    // created.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Injects value for {@code MessagesFragment.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(MessagesFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
