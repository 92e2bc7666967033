/*
 * Dagger members injector for MonitorCenterReporter. Each injectMembers call takes one
 * SharedPreferences and one ConfigurationRepository from its providers and writes them straight
 * into the reporter's package-visible fields. The static methods let a component set either field
 * on its own.
 */
package com.application.aware.safetylink.core.sonim;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MonitorCenterReporter_MembersInjector implements MembersInjector<MonitorCenterReporter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  public MonitorCenterReporter_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<MonitorCenterReporter> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    return new MonitorCenterReporter_MembersInjector(sharedPreferencesProvider, configRepoProvider);
  }

  @Override
  public void injectMembers(MonitorCenterReporter instance) {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // they are bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
  }

  /**
   * Injects value for {@code MonitorCenterReporter.sharedPreferences}
   */
  @Named("user_data")
  public static void injectSharedPreferences(MonitorCenterReporter instance,
      SharedPreferences sharedPreferences) {
    // This works only because the field is package-private and this class is in the same package.
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Injects value for {@code MonitorCenterReporter.configRepo}
   */
  public static void injectConfigRepo(MonitorCenterReporter instance,
      ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }
}
