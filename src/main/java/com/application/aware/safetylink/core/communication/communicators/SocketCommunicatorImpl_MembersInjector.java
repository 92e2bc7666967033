/*
 * Fills the two injected fields of SocketCommunicatorImpl, the user_data preferences and the
 * configuration repository, from Dagger providers kept since construction. injectMembers takes one
 * value from each provider per call, preferences first, and writes them through the static
 * methods. Nothing is checked, so a provider's result lands in the field unchanged.
 */
package com.application.aware.safetylink.core.communication.communicators;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SocketCommunicatorImpl_MembersInjector implements MembersInjector<SocketCommunicatorImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  public SocketCommunicatorImpl_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<SocketCommunicatorImpl> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    return new SocketCommunicatorImpl_MembersInjector(sharedPreferencesProvider, configRepoProvider);
  }

  @Override
  public void injectMembers(SocketCommunicatorImpl instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // The repository goes in last; SocketCommunicatorImpl.open tests only configRepo to decide
    // whether injection is still needed.
    injectConfigRepo(instance, configRepoProvider.get());
  }

  /**
   * Injects value for {@code SocketCommunicatorImpl.sharedPreferences}
   */
  @Named("user_data")
  public static void injectSharedPreferences(SocketCommunicatorImpl instance,
      SharedPreferences sharedPreferences) {
    // The qualifier on this method matches the field's, so only the user_data binding feeds this
    // assignment.
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Injects value for {@code SocketCommunicatorImpl.configRepo}
   */
  public static void injectConfigRepo(SocketCommunicatorImpl instance,
      ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }
}
