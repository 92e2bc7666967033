/*
 * Fills ComplexContentAdapter's injected Analytics field. injectMembers asks the provider for one
 * value on each call and assigns it through the static injectMAnalytics method. That method writes
 * the package-private field directly, which is why it sits in the same package.
 */
package com.application.aware.safetylink.screens.preferences;

import com.application.aware.safetylink.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplexContentAdapter_MembersInjector implements MembersInjector<ComplexContentAdapter> {
  private final Provider<Analytics> mAnalyticsProvider;

  public ComplexContentAdapter_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<ComplexContentAdapter> create(
      Provider<Analytics> mAnalyticsProvider) {
    return new ComplexContentAdapter_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(ComplexContentAdapter instance) {
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Injects value for {@code ComplexContentAdapter.mAnalytics}
   */
  public static void injectMAnalytics(ComplexContentAdapter instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
