/*
 * Fills two fields of an existing CommunicationModule instance, the user SharedPreferences and a
 * ConfigurationRepository, by writing them straight onto the object rather than through a
 * constructor. injectMembers pulls one value from each provider and passes it to the matching
 * static setter; either setter can also be called on its own.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class CommunicationModule_MembersInjector implements MembersInjector<CommunicationModule> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> mConfigRepoProvider;

  public CommunicationModule_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> mConfigRepoProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mConfigRepoProvider = mConfigRepoProvider;
  }

  public static MembersInjector<CommunicationModule> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> mConfigRepoProvider) {
    return new CommunicationModule_MembersInjector(mSharedPreferencesProvider, mConfigRepoProvider);
  }

  @Override
  public void injectMembers(CommunicationModule instance) {
    // The preferences are assigned before the configuration repository. Both come fresh from their
    // providers on each call, so injecting the same instance twice overwrites both fields.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMConfigRepo(instance, mConfigRepoProvider.get());
  }

  /**
   * The qualifier marks that the SharedPreferences bound under the name user_data are the ones
   * expected for this field.
   */
  @Named("user_data")
  public static void injectMSharedPreferences(CommunicationModule instance,
      SharedPreferences mSharedPreferences) {
    // Assigning the field directly needs mSharedPreferences to be visible from this package;
    // making it private in CommunicationModule would stop this line from compiling.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMConfigRepo(CommunicationModule instance,
      ConfigurationRepository mConfigRepo) {
    instance.mConfigRepo = mConfigRepo;
  }
}
