/*
 * Fills three fields of an already built CommunicationsThread from Dagger providers. The
 * constructor or create only keeps the providers. injectMembers then calls get on each provider
 * once per call and passes the values to the static inject methods. Those methods write the fields
 * directly, so the fields must be visible from this package and not private. Nothing is checked,
 * so whatever a provider returns lands in the field as is.
 */
package com.application.aware.safetylink.core.communication;

import android.content.SharedPreferences;

import com.application.aware.safetylink.core.communication.communicators.Communicator;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class CommunicationsThread_MembersInjector implements MembersInjector<CommunicationsThread> {
  private final Provider<Communicator> mCommunicatorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  public CommunicationsThread_MembersInjector(Provider<Communicator> mCommunicatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    this.mCommunicatorProvider = mCommunicatorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<CommunicationsThread> create(
      Provider<Communicator> mCommunicatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider) {
    return new CommunicationsThread_MembersInjector(mCommunicatorProvider, sharedPreferencesProvider, configRepoProvider);
  }

  @Override
  public void injectMembers(CommunicationsThread instance) {
    // Providers are asked only here, at injection time, never in the constructor. The order is
    // communicator, then preferences, then repository.
    injectMCommunicator(instance, mCommunicatorProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
  }

  /**
   * Injects value for {@code CommunicationsThread.mCommunicator}
   */
  public static void injectMCommunicator(CommunicationsThread instance,
      Communicator mCommunicator) {
    instance.mCommunicator = mCommunicator;
  }

  /**
   * Injects value for {@code CommunicationsThread.sharedPreferences}
   */
  @Named("user_data")
  public static void injectSharedPreferences(CommunicationsThread instance,
      SharedPreferences sharedPreferences) {
    // The qualifier on this method mirrors the field's, marking these preferences as the user_data
    // binding that sharedPreferencesProvider supplies.
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Injects value for {@code CommunicationsThread.configRepo}
   */
  public static void injectConfigRepo(CommunicationsThread instance,
      ConfigurationRepository configRepo) {
    // Plain assignment with no null check; calling it again replaces the earlier repository.
    instance.configRepo = configRepo;
  }
}
