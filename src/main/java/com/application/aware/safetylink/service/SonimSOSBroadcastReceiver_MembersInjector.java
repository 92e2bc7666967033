/*
 * Dagger members injector that sets the navigation helper field of SonimSOSBroadcastReceiver from
 * a provider. injectMembers takes one value from the provider and passes it to the static setter,
 * which writes the package-visible field directly. The receiver calls this through the app
 * component inside onReceive.
 */
package com.application.aware.safetylink.service;

import com.application.aware.safetylink.utils.NavigationIntentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SonimSOSBroadcastReceiver_MembersInjector implements MembersInjector<SonimSOSBroadcastReceiver> {
  private final Provider<NavigationIntentHelper> mNavigationIntentHelperProvider;

  public SonimSOSBroadcastReceiver_MembersInjector(
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider) {
    this.mNavigationIntentHelperProvider = mNavigationIntentHelperProvider;
  }

  public static MembersInjector<SonimSOSBroadcastReceiver> create(
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider) {
    return new SonimSOSBroadcastReceiver_MembersInjector(mNavigationIntentHelperProvider);
  }

  @Override
  public void injectMembers(SonimSOSBroadcastReceiver instance) {
    // get() is called once per injection, and injection runs on every broadcast that passes the
    // receiver's checks.
    injectMNavigationIntentHelper(instance, mNavigationIntentHelperProvider.get());
  }

  /**
   * Injects value for {@code SonimSOSBroadcastReceiver.mNavigationIntentHelper}
   */
  public static void injectMNavigationIntentHelper(SonimSOSBroadcastReceiver instance,
      NavigationIntentHelper mNavigationIntentHelper) {
    instance.mNavigationIntentHelper = mNavigationIntentHelper;
  }
}
