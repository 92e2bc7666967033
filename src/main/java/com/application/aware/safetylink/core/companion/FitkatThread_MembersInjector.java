/*
 * Implements Dagger's MembersInjector for FitkatThread. It holds one provider per injectable
 * field, and injectMembers asks each provider for a value and hands it to a static setter that
 * writes the field. The static setters can also be called on their own to set a single field, and
 * create builds the same injector as the constructor.
 */
package com.application.aware.safetylink.core.companion;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class FitkatThread_MembersInjector implements MembersInjector<FitkatThread> {
  /**
   * Each provider is asked for a value only when injectMembers runs, not when the injector is
   * built.
   */
  private final Provider<SharedPreferences> mUserSharedPreferencesProvider;

  private final Provider<NavigationIntentHelper> mNavigationIntentHelperProvider;

  private final Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  public FitkatThread_MembersInjector(Provider<SharedPreferences> mUserSharedPreferencesProvider,
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider,
      Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider) {
    this.mUserSharedPreferencesProvider = mUserSharedPreferencesProvider;
    this.mNavigationIntentHelperProvider = mNavigationIntentHelperProvider;
    this.mPreferencesActivityParentProviderProvider = mPreferencesActivityParentProviderProvider;
    // Providers are stored as given and none is checked for null here, so a null provider fails
    // only when injectMembers calls get.
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
  }

  /**
   * Static factory that passes the four providers straight to the constructor in the same order.
   */
  public static MembersInjector<FitkatThread> create(
      Provider<SharedPreferences> mUserSharedPreferencesProvider,
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider,
      Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider) {
    return new FitkatThread_MembersInjector(mUserSharedPreferencesProvider, mNavigationIntentHelperProvider, mPreferencesActivityParentProviderProvider, mConfigurationRepositoryProvider);
  }

  @Override
  public void injectMembers(FitkatThread instance) {
    // Fields are filled in this order: user preferences, navigation helper, preference parent
    // provider, configuration repository. The instance must not rely on these fields before this
    // method returns.
    injectMUserSharedPreferences(instance, mUserSharedPreferencesProvider.get());
    injectMNavigationIntentHelper(instance, mNavigationIntentHelperProvider.get());
    injectMPreferencesActivityParentProvider(instance, mPreferencesActivityParentProviderProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
  }

  /**
   * Injects value for {@code FitkatThread.mUserSharedPreferences}
   */
  @Named("user_data")
  public static void injectMUserSharedPreferences(FitkatThread instance,
      SharedPreferences mUserSharedPreferences) {
    // Writes the field directly, so the field must not be private; the user_data name marks which
    // SharedPreferences this is.
    instance.mUserSharedPreferences = mUserSharedPreferences;
  }

  /**
   * Injects value for {@code FitkatThread.mNavigationIntentHelper}
   */
  public static void injectMNavigationIntentHelper(FitkatThread instance,
      NavigationIntentHelper mNavigationIntentHelper) {
    // Assigns whatever the caller passes, including null; no check is made.
    instance.mNavigationIntentHelper = mNavigationIntentHelper;
  }

  /**
   * Injects value for {@code FitkatThread.mPreferencesActivityParentProvider}
   */
  public static void injectMPreferencesActivityParentProvider(FitkatThread instance,
      PreferencesActivityParentProvider mPreferencesActivityParentProvider) {
    instance.mPreferencesActivityParentProvider = mPreferencesActivityParentProvider;
  }

  /**
   * Injects value for {@code FitkatThread.mConfigurationRepository}
   */
  public static void injectMConfigurationRepository(FitkatThread instance,
      ConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }
}
