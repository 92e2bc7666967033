/*
 * Builds MainPresenterImpl objects for Dagger. The factory holds one Provider for each constructor
 * dependency. Each get() asks every provider for a value and passes the ten results, in
 * constructor order, to newInstance. create is the static way to build the factory from providers.
 * newInstance builds a presenter from values the caller already holds, with no providers involved.
 * Whether two presenters share a dependency object depends on each provider's scope, not on this
 * class.
 */
package com.application.aware.safetylink.screens.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObservable;
import com.application.aware.safetylink.screens.main.tabs.assist.AssistModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.emergency.EmergencyModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.hazard.HazardModeCoordinator;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterImpl_Factory implements Factory<MainPresenterImpl> {
  /**
   * Supplies the Context for the presenter; it is read only inside get(), never when the factory
   * is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SafetyTimer> safetyTimerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AssistModeCoordinator> assistModeCoordinatorProvider;

  private final Provider<EmergencyModeCoordinator> emergencyModeCoordinatorProvider;

  private final Provider<HazardModeCoordinator> hazardModeCoordinatorProvider;

  private final Provider<SignInfo> signInfoProvider;

  private final Provider<SignOffOverdueStatusObservable> signOffOverdueStatusObservableProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Only stores the ten providers; no dependency is fetched or built until get() is called, so
   * building the factory has no side effects on the dependencies.
   */
  public MainPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AssistModeCoordinator> assistModeCoordinatorProvider,
      Provider<EmergencyModeCoordinator> emergencyModeCoordinatorProvider,
      Provider<HazardModeCoordinator> hazardModeCoordinatorProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<SignOffOverdueStatusObservable> signOffOverdueStatusObservableProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.safetyTimerProvider = safetyTimerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.assistModeCoordinatorProvider = assistModeCoordinatorProvider;
    this.emergencyModeCoordinatorProvider = emergencyModeCoordinatorProvider;
    this.hazardModeCoordinatorProvider = hazardModeCoordinatorProvider;
    this.signInfoProvider = signInfoProvider;
    this.signOffOverdueStatusObservableProvider = signOffOverdueStatusObservableProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public MainPresenterImpl get() {
    // Every call builds a new presenter and calls every provider once, in the order of the
    // MainPresenterImpl constructor parameters. An unscoped provider therefore hands each
    // presenter its own object, while a scoped one hands the same object to all of them.
    return newInstance(contextProvider.get(), safetyTimerProvider.get(), sharedPreferencesProvider.get(), assistModeCoordinatorProvider.get(), emergencyModeCoordinatorProvider.get(), hazardModeCoordinatorProvider.get(), signInfoProvider.get(), signOffOverdueStatusObservableProvider.get(), profileRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; it lets wiring code obtain the factory without naming the
   * constructor.
   */
  public static MainPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SafetyTimer> safetyTimerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AssistModeCoordinator> assistModeCoordinatorProvider,
      Provider<EmergencyModeCoordinator> emergencyModeCoordinatorProvider,
      Provider<HazardModeCoordinator> hazardModeCoordinatorProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<SignOffOverdueStatusObservable> signOffOverdueStatusObservableProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new MainPresenterImpl_Factory(contextProvider, safetyTimerProvider, sharedPreferencesProvider, assistModeCoordinatorProvider, emergencyModeCoordinatorProvider, hazardModeCoordinatorProvider, signInfoProvider, signOffOverdueStatusObservableProvider, profileRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Direct construction path: the caller supplies every dependency, so no provider is consulted.
   */
  public static MainPresenterImpl newInstance(Context context,
      SafetyTimer safetyTimer,
      SharedPreferences sharedPreferences,
      AssistModeCoordinator assistModeCoordinator,
      EmergencyModeCoordinator emergencyModeCoordinator,
      HazardModeCoordinator hazardModeCoordinator,
      SignInfo signInfo,
      SignOffOverdueStatusObservable signOffOverdueStatusObservable,
      ProfileRepository profileRepository,
      ConfigurationRepository configurationRepository) {
    // Arguments are passed in the same order as the parameters above; each type appears once, so a
    // mismatch would not compile.
    return new MainPresenterImpl(context, safetyTimer, sharedPreferences, assistModeCoordinator, emergencyModeCoordinator, hazardModeCoordinator, signInfo, signOffOverdueStatusObservable, profileRepository, configurationRepository);
  }
}
