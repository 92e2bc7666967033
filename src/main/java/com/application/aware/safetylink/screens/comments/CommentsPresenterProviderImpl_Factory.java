/*
 * Dagger Factory for CommentsPresenterProviderImpl. Each get() resolves the preferences, comment
 * repository and analytics providers in that order and hands them to newInstance, which constructs
 * a new instance.
 */
package com.application.aware.safetylink.screens.comments;

import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.main.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsPresenterProviderImpl_Factory implements Factory<CommentsPresenterProviderImpl> {
  /**
   * Held as providers, so no dependency is created until get() is called.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public CommentsPresenterProviderImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CommentsPresenterProviderImpl get() {
    // A provider that throws stops construction before the instance is built.
    return newInstance(sharedPreferencesProvider.get(), commentRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same provider order.
   */
  public static CommentsPresenterProviderImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new CommentsPresenterProviderImpl_Factory(sharedPreferencesProvider, commentRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds directly from resolved values; parameter order must match the implementation's
   * constructor.
   */
  public static CommentsPresenterProviderImpl newInstance(SharedPreferences sharedPreferences,
      CommentRepository commentRepository,
      Analytics analytics) {
    return new CommentsPresenterProviderImpl(sharedPreferences, commentRepository, analytics);
  }
}
