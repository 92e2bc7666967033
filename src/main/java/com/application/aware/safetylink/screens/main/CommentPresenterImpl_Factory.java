/*
 * Dagger factory for CommentPresenterImpl. It holds one provider per constructor argument, and
 * get() draws a value from each and builds a presenter through newInstance. Each get() call
 * therefore constructs a new presenter instance.
 */
package com.application.aware.safetylink.screens.main;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenterImpl_Factory implements Factory<CommentPresenterImpl> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SafetyTimer> safetyTimerProvider;

  private final Provider<Analytics> analyticsProvider;

  public CommentPresenterImpl_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<Analytics> analyticsProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.safetyTimerProvider = safetyTimerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CommentPresenterImpl get() {
    // The arguments are read in constructor order (repository, timer, analytics), and each
    // provider is asked anew on every call.
    return newInstance(commentRepositoryProvider.get(), safetyTimerProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point that wraps the three providers; it has the same effect as calling the
   * constructor.
   */
  public static CommentPresenterImpl_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<Analytics> analyticsProvider) {
    return new CommentPresenterImpl_Factory(commentRepositoryProvider, safetyTimerProvider, analyticsProvider);
  }

  /**
   * Builds a presenter straight from ready values, with no providers involved.
   */
  public static CommentPresenterImpl newInstance(CommentRepository commentRepository,
      SafetyTimer safetyTimer,
      Analytics analytics) {
    return new CommentPresenterImpl(commentRepository, safetyTimer, analytics);
  }
}
