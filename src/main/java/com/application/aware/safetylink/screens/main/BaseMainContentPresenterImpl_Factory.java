/*
 * Builds BaseMainContentPresenterImpl instances for the injection graph from eight providers.
 * create() only wraps the providers. get() calls each provider's get() once, in the constructor's
 * argument order (application, safety timer, sign info, preferences, sign-off overdue observable,
 * configuration repository, comment repository, analytics), and passes the results to newInstance,
 * which calls the constructor. The factory keeps no instance, so each get() yields a new
 * presenter. Whether the shared dependencies, such as the timer or the repositories, are the same
 * objects across presenters depends on what the providers return.
 */
package com.application.aware.safetylink.screens.main;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObservable;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseMainContentPresenterImpl_Factory implements Factory<BaseMainContentPresenterImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SafetyTimer> safetyTimerProvider;

  private final Provider<SignInfo> signInfoProvider;

  /**
   * The preferences binding passed through unchanged. No qualifier is checked here; the binding is
   * chosen by whoever creates the factory.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SignOffOverdueStatusObservable> signOffOverdueStatusObservableProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the comment repository.
   */
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public BaseMainContentPresenterImpl_Factory(Provider<Application> applicationProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SignOffOverdueStatusObservable> signOffOverdueStatusObservableProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.safetyTimerProvider = safetyTimerProvider;
    this.signInfoProvider = signInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.signOffOverdueStatusObservableProvider = signOffOverdueStatusObservableProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BaseMainContentPresenterImpl get() {
    // The argument order must match the constructor exactly. The two adjacent repository providers
    // have different types, so swapping them would not compile. If any provider throws, no
    // presenter is built.
    return newInstance(applicationProvider.get(), safetyTimerProvider.get(), signInfoProvider.get(), sharedPreferencesProvider.get(), signOffOverdueStatusObservableProvider.get(), configurationRepositoryProvider.get(), commentRepositoryProvider.get(), analyticsProvider.get());
  }

  public static BaseMainContentPresenterImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SignOffOverdueStatusObservable> signOffOverdueStatusObservableProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // Only stores the providers; none of them is read until get() is called.
    return new BaseMainContentPresenterImpl_Factory(applicationProvider, safetyTimerProvider, signInfoProvider, sharedPreferencesProvider, signOffOverdueStatusObservableProvider, configurationRepositoryProvider, commentRepositoryProvider, analyticsProvider);
  }

  public static BaseMainContentPresenterImpl newInstance(Application application,
      SafetyTimer safetyTimer,
      SignInfo signInfo,
      SharedPreferences sharedPreferences,
      SignOffOverdueStatusObservable signOffOverdueStatusObservable,
      ConfigurationRepository configurationRepository,
      CommentRepository commentRepository,
      Analytics analytics) {
    // Builds a presenter directly from values the caller already holds, without going through the
    // providers.
    return new BaseMainContentPresenterImpl(application, safetyTimer, signInfo, sharedPreferences, signOffOverdueStatusObservable, configurationRepository, commentRepository, analytics);
  }
}
