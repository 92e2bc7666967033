/*
 * Dagger members injector that sets the navigation helper field of EmergencyIntentService from a
 * provider. injectMembers takes one value from the provider and hands it to the static setter,
 * which writes the package-visible field directly. The static setter can also be called on its own
 * with a helper already in hand.
 */
package com.application.aware.safetylink.service;

import com.application.aware.safetylink.utils.NavigationIntentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyIntentService_MembersInjector implements MembersInjector<EmergencyIntentService> {
  private final Provider<NavigationIntentHelper> mNavigationIntentHelperProvider;

  public EmergencyIntentService_MembersInjector(
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider) {
    this.mNavigationIntentHelperProvider = mNavigationIntentHelperProvider;
  }

  public static MembersInjector<EmergencyIntentService> create(
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider) {
    return new EmergencyIntentService_MembersInjector(mNavigationIntentHelperProvider);
  }

  @Override
  public void injectMembers(EmergencyIntentService instance) {
    // get() is called once per injection, so what each instance receives depends on how the
    // provider is scoped.
    injectMNavigationIntentHelper(instance, mNavigationIntentHelperProvider.get());
  }

  /**
   * Injects value for {@code EmergencyIntentService.mNavigationIntentHelper}
   */
  public static void injectMNavigationIntentHelper(EmergencyIntentService instance,
      NavigationIntentHelper mNavigationIntentHelper) {
    instance.mNavigationIntentHelper = mNavigationIntentHelper;
  }
}
