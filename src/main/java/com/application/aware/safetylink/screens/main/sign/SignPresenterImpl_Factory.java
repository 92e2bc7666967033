/*
 * Builds SignPresenterImpl objects for Dagger. The factory holds one Provider for each of the six
 * constructor dependencies. Each get() fetches them all, in constructor order, and passes them to
 * newInstance. create builds the factory from providers. newInstance builds a presenter straight
 * from values the caller supplies.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignPresenterImpl_Factory implements Factory<SignPresenterImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SignInfo> signInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the providers only; no dependency is fetched until get() runs.
   */
  public SignPresenterImpl_Factory(Provider<Application> applicationProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.signInfoProvider = signInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SignPresenterImpl get() {
    // Each call builds a new presenter and calls every provider once, so presenters share a
    // dependency only when its provider is scoped.
    return newInstance(applicationProvider.get(), commentRepositoryProvider.get(), signInfoProvider.get(), sharedPreferencesProvider.get(), configurationRepositoryProvider.get(), analyticsProvider.get());
  }

  public static SignPresenterImpl_Factory create(Provider<Application> applicationProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new SignPresenterImpl_Factory(applicationProvider, commentRepositoryProvider, signInfoProvider, sharedPreferencesProvider, configurationRepositoryProvider, analyticsProvider);
  }

  /**
   * Bypasses the providers completely: the caller is responsible for every argument.
   */
  public static SignPresenterImpl newInstance(Application application,
      CommentRepository commentRepository,
      SignInfo signInfo,
      SharedPreferences sharedPreferences,
      ConfigurationRepository configurationRepository,
      Analytics analytics) {
    // Arguments follow the constructor's parameter order; each type appears once, so a mismatch
    // would not compile.
    return new SignPresenterImpl(application, commentRepository, signInfo, sharedPreferences, configurationRepository, analytics);
  }
}
