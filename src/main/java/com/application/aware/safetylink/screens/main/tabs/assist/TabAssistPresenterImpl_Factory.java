/*
 * Dagger factory for TabAssistPresenterImpl, holding one provider for each constructor argument:
 * the context, SafetyTimer, SharedPreferences, CommentRepository and Analytics. get() asks each
 * provider in that order and passes the results to newInstance, which calls the constructor.
 * create and the public constructor only store the providers.
 */
package com.application.aware.safetylink.screens.main.tabs.assist;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabAssistPresenterImpl_Factory implements Factory<TabAssistPresenterImpl> {
  /**
   * These are providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SafetyTimer> safetyTimerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public TabAssistPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.safetyTimerProvider = safetyTimerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TabAssistPresenterImpl get() {
    // Each call builds a new presenter; any sharing of one presenter has to come from scoping
    // outside this factory.
    return newInstance(contextProvider.get(), safetyTimerProvider.get(), sharedPreferencesProvider.get(), commentRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * A static entry point that stores the five providers without calling any of them.
   */
  public static TabAssistPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new TabAssistPresenterImpl_Factory(contextProvider, safetyTimerProvider, sharedPreferencesProvider, commentRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, with no providers involved.
   */
  public static TabAssistPresenterImpl newInstance(Context context,
      SafetyTimer safetyTimer,
      SharedPreferences sharedPreferences,
      CommentRepository commentRepository,
      Analytics analytics) {
    return new TabAssistPresenterImpl(context, safetyTimer, sharedPreferences, commentRepository, analytics);
  }
}
