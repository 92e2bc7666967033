/*
 * Fills the analytics field of a FirebaseAnalyticsTracker. injectMembers fetches an Analytics from
 * the provider and stores it through injectAnalytics, which also accepts a ready value directly.
 */
package com.application.aware.safetylink.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseAnalyticsTracker_MembersInjector implements MembersInjector<FirebaseAnalyticsTracker> {
  private final Provider<Analytics> analyticsProvider;

  public FirebaseAnalyticsTracker_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FirebaseAnalyticsTracker> create(
      Provider<Analytics> analyticsProvider) {
    return new FirebaseAnalyticsTracker_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FirebaseAnalyticsTracker instance) {
    // The provider is asked again on every injection, so each instance gets whatever the provider
    // returns at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Injects value for {@code FirebaseAnalyticsTracker.analytics}
   */
  public static void injectAnalytics(FirebaseAnalyticsTracker instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
