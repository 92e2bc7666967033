/*
 * Creates the TimerStateMonitorFactory from a ConfigurationRepository and the user-data
 * SharedPreferences. Both are resolved from their providers on every get() and passed to the
 * module's provideTimerStateMonitorFactory. The product is itself a factory type; this class only
 * builds it and caches nothing. The static create and provideTimerStateMonitorFactory methods give
 * the same construction path to callers that already hold the module and inputs.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.SharedPreferences;

import com.application.aware.safetylink.core.mon.timerstate.TimerStateMonitorFactory;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideTimerStateMonitorFactoryFactory implements Factory<TimerStateMonitorFactory> {
  private final BaseApplicationModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public BaseApplicationModule_ProvideTimerStateMonitorFactoryFactory(BaseApplicationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public TimerStateMonitorFactory get() {
    // Inputs are resolved in constructor order, repository first, matching the parameter order of
    // the module method.
    return provideTimerStateMonitorFactory(module, configurationRepositoryProvider.get(), userSharedPreferencesProvider.get());
  }

  public static BaseApplicationModule_ProvideTimerStateMonitorFactoryFactory create(
      BaseApplicationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new BaseApplicationModule_ProvideTimerStateMonitorFactoryFactory(module, configurationRepositoryProvider, userSharedPreferencesProvider);
  }

  public static TimerStateMonitorFactory provideTimerStateMonitorFactory(
      BaseApplicationModule module,
      ConfigurationRepository configurationRepository,
      SharedPreferences userSharedPreferences) {
    // NullPointerException is thrown if the module returns null, so dependants never get a null
    // monitor factory.
    return Preconditions.checkNotNullFromProvides(module.provideTimerStateMonitorFactory(configurationRepository, userSharedPreferences));
  }
}
