/*
 * Fills both injected fields of a ManualLocationFragment. injectMembers sets the presenter first
 * and then the "user_data" preferences, calling get() once on each provider for each fragment it
 * injects. The two static methods write the package-private fields directly and can be called on
 * their own.
 */
package com.application.aware.safetylink.screens.location;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ManualLocationFragment_MembersInjector implements MembersInjector<ManualLocationFragment> {
  /**
   * Supplies the abstract ManualLocationsPresenter type; which implementation it returns depends
   * on how the provider is bound.
   */
  private final Provider<ManualLocationsPresenter> presenterProvider;

  /**
   * This provider has to supply the preferences bound under "user_data", to match the qualifier on
   * the field.
   */
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public ManualLocationFragment_MembersInjector(
      Provider<ManualLocationsPresenter> presenterProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<ManualLocationFragment> create(
      Provider<ManualLocationsPresenter> presenterProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new ManualLocationFragment_MembersInjector(presenterProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ManualLocationFragment instance) {
    // The two fields are independent, so the order of these calls does not matter to the fragment.
    // Both are set before its onCreate reads the presenter.
    injectPresenter(instance, presenterProvider.get());
    injectUserSharedPreferences(instance, userSharedPreferencesProvider.get());
  }

  /**
   * Injects value for {@code ManualLocationFragment.presenter}
   */
  public static void injectPresenter(ManualLocationFragment instance,
      ManualLocationsPresenter presenter) {
    // A plain field write. It works because the field is package-private and this class is in the
    // same package.
    instance.presenter = presenter;
  }

  /**
   * Injects value for {@code ManualLocationFragment.userSharedPreferences}
   */
  @Named("user_data")
  public static void injectUserSharedPreferences(ManualLocationFragment instance,
      SharedPreferences userSharedPreferences) {
    // The @Named qualifier on this method repeats the field's qualifier, so the preferences passed
    // here should come from the "user_data" binding.
    instance.userSharedPreferences = userSharedPreferences;
  }
}
