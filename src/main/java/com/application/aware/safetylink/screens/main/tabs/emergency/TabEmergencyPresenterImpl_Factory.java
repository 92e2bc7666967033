/*
 * Builds TabEmergencyPresenterImpl for Dagger from seven providers, one per constructor argument.
 * The graph calls create once to wrap the providers, then calls get whenever it needs a presenter.
 * get pulls a fresh value from every provider and hands them to newInstance, which calls the
 * presenter's constructor.
 */
package com.application.aware.safetylink.screens.main.tabs.emergency;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabEmergencyPresenterImpl_Factory implements Factory<TabEmergencyPresenterImpl> {
  /**
   * Each provider field feeds the presenter constructor argument in the same position. All seven
   * fields are set once and never reassigned.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SafetyTimer> safetyTimerProvider;

  private final Provider<EmergencyModeCoordinator> emergencyModeCoordinatorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The seven parameter types all differ, so the compiler rejects any argument given in the wrong
   * position.
   */
  public TabEmergencyPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<EmergencyModeCoordinator> emergencyModeCoordinatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.safetyTimerProvider = safetyTimerProvider;
    this.emergencyModeCoordinatorProvider = emergencyModeCoordinatorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TabEmergencyPresenterImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // context first and analytics last. Each call constructs a new presenter; reusing one instance
    // depends on a scoping wrapper around this factory.
    return newInstance(contextProvider.get(), safetyTimerProvider.get(), emergencyModeCoordinatorProvider.get(), sharedPreferencesProvider.get(), configurationRepositoryProvider.get(), commentRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point used by the graph; it does the same as the public constructor.
   */
  public static TabEmergencyPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<EmergencyModeCoordinator> emergencyModeCoordinatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new TabEmergencyPresenterImpl_Factory(contextProvider, safetyTimerProvider, emergencyModeCoordinatorProvider, sharedPreferencesProvider, configurationRepositoryProvider, commentRepositoryProvider, analyticsProvider);
  }

  /**
   * Lets code that already holds the seven dependencies build a presenter without going through
   * providers.
   */
  public static TabEmergencyPresenterImpl newInstance(Context context,
      SafetyTimer safetyTimer,
      EmergencyModeCoordinator emergencyModeCoordinator,
      SharedPreferences sharedPreferences,
      ConfigurationRepository configurationRepository,
      CommentRepository commentRepository,
      Analytics analytics) {
    return new TabEmergencyPresenterImpl(context, safetyTimer, emergencyModeCoordinator, sharedPreferences, configurationRepository, commentRepository, analytics);
  }
}
