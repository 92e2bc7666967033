/*
 * Dagger factory for TabHazardPresenterImpl. create wraps four providers; each get pulls one value
 * from each provider, in constructor order, and passes them to newInstance, which calls the
 * constructor.
 */
package com.application.aware.safetylink.screens.main.tabs.hazard;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.main.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabHazardPresenterImpl_Factory implements Factory<TabHazardPresenterImpl> {
  /**
   * The fields hold the providers in the order of the presenter constructor's arguments.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * All four parameter types differ, so a misordered argument fails to compile.
   */
  public TabHazardPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TabHazardPresenterImpl get() {
    // Constructs a new presenter on every call; sharing one instance depends on a scoping wrapper
    // around the factory.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), commentRepositoryProvider.get(), analyticsProvider.get());
  }

  public static TabHazardPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new TabHazardPresenterImpl_Factory(contextProvider, sharedPreferencesProvider, commentRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the presenter directly from dependencies that are already resolved, with no providers
   * involved.
   */
  public static TabHazardPresenterImpl newInstance(Context context,
      SharedPreferences sharedPreferences,
      CommentRepository commentRepository,
      Analytics analytics) {
    return new TabHazardPresenterImpl(context, sharedPreferences, commentRepository, analytics);
  }
}
