/*
 * Dagger factory for EscalationsPresenterImpl. It stores a provider for the escalations repository
 * and one for analytics. get takes a value from each and calls the constructor through
 * newInstance, so every get yields a new presenter. newInstance can also be called with ready
 * values.
 */
package com.application.aware.safetylink.screens.preferences.escalation;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.EscalationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EscalationsPresenterImpl_Factory implements Factory<EscalationsPresenterImpl> {
  private final Provider<EscalationsRepository> escalationsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public EscalationsPresenterImpl_Factory(
      Provider<EscalationsRepository> escalationsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.escalationsRepositoryProvider = escalationsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Both providers are asked on every call, in constructor order: repository first, then
   * analytics.
   */
  @Override
  public EscalationsPresenterImpl get() {
    return newInstance(escalationsRepositoryProvider.get(), analyticsProvider.get());
  }

  public static EscalationsPresenterImpl_Factory create(
      Provider<EscalationsRepository> escalationsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new EscalationsPresenterImpl_Factory(escalationsRepositoryProvider, analyticsProvider);
  }

  public static EscalationsPresenterImpl newInstance(EscalationsRepository escalationsRepository,
      Analytics analytics) {
    return new EscalationsPresenterImpl(escalationsRepository, analytics);
  }
}
