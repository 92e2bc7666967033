/*
 * Dagger members injector for TabLayoutTabChanger. It holds a provider of Analytics, and on
 * injectMembers it asks that provider for an instance and writes it into the changer's mAnalytics
 * field through the static helper, which does nothing but that assignment.
 */
package com.application.aware.safetylink.screens.main.tabs;

import com.application.aware.safetylink.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLayoutTabChanger_MembersInjector implements MembersInjector<TabLayoutTabChanger> {
  private final Provider<Analytics> mAnalyticsProvider;

  public TabLayoutTabChanger_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<TabLayoutTabChanger> create(Provider<Analytics> mAnalyticsProvider) {
    return new TabLayoutTabChanger_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(TabLayoutTabChanger instance) {
    // The provider is asked again on every injection, so whether changers share one Analytics is
    // decided by the provider's scope.
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Injects value for {@code TabLayoutTabChanger.mAnalytics}
   */
  public static void injectMAnalytics(TabLayoutTabChanger instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
