/*
 * Dagger MembersInjector for ContactsAdapter: it keeps the Analytics provider, and injectMembers
 * takes one value from it and writes it into the adapter's mAnalytics field.
 */
package com.application.aware.safetylink.screens.preferences.contacts;

import com.application.aware.safetylink.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsAdapter_MembersInjector implements MembersInjector<ContactsAdapter> {
  private final Provider<Analytics> mAnalyticsProvider;

  public ContactsAdapter_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<ContactsAdapter> create(Provider<Analytics> mAnalyticsProvider) {
    return new ContactsAdapter_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(ContactsAdapter instance) {
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Injects value for {@code ContactsAdapter.mAnalytics}
   */
  public static void injectMAnalytics(ContactsAdapter instance, Analytics mAnalytics) {
    // Package-private field write, possible because injector and adapter share a package;
    // injectMembers ends here, and callers may also use it alone.
    instance.mAnalytics = mAnalytics;
  }
}
