/*
 * Fills eight fields of LanneZaService from eight providers. The constructor or create() stores
 * the providers, and injectMembers asks each one for a value in a fixed order and passes it to the
 * matching static setter. Each setter writes a service field directly, so those fields must be
 * visible within the package. Two providers yield SharedPreferences, and both of their setters
 * carry the user_data qualifier.
 */
package com.application.aware.safetylink.service;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.timer.SafetyTimerContext;
import com.application.aware.safetylink.utils.AppBridge;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LanneZaService_MembersInjector implements MembersInjector<LanneZaService> {
  /**
   * This provider has the same type as mSharedPreferencesProvider, so the two are told apart only
   * by their position in the constructor.
   */
  private final Provider<SharedPreferences> mUserSharedPreferencesProvider;

  private final Provider<NavigationIntentHelper> mNavigationIntentHelperProvider;

  private final Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider;

  private final Provider<ConstantsProvider> constantsProviderProvider;

  private final Provider<SafetyTimerContext> mSafetyTimerContextProvider;

  /**
   * This is the second SharedPreferences source, and its setter is also tagged user_data.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> mConfigRepoProvider;

  private final Provider<AppBridge> appBridgeProvider;

  /**
   * Argument order must match the order create() uses. Swapping the two SharedPreferences
   * providers would still compile but would fill each field from the other's source.
   */
  public LanneZaService_MembersInjector(Provider<SharedPreferences> mUserSharedPreferencesProvider,
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider,
      Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider,
      Provider<ConstantsProvider> constantsProviderProvider,
      Provider<SafetyTimerContext> mSafetyTimerContextProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> mConfigRepoProvider,
      Provider<AppBridge> appBridgeProvider) {
    this.mUserSharedPreferencesProvider = mUserSharedPreferencesProvider;
    this.mNavigationIntentHelperProvider = mNavigationIntentHelperProvider;
    this.mPreferencesActivityParentProviderProvider = mPreferencesActivityParentProviderProvider;
    this.constantsProviderProvider = constantsProviderProvider;
    this.mSafetyTimerContextProvider = mSafetyTimerContextProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mConfigRepoProvider = mConfigRepoProvider;
    this.appBridgeProvider = appBridgeProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, which it forwards unchanged.
   */
  public static MembersInjector<LanneZaService> create(
      Provider<SharedPreferences> mUserSharedPreferencesProvider,
      Provider<NavigationIntentHelper> mNavigationIntentHelperProvider,
      Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider,
      Provider<ConstantsProvider> constantsProviderProvider,
      Provider<SafetyTimerContext> mSafetyTimerContextProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> mConfigRepoProvider,
      Provider<AppBridge> appBridgeProvider) {
    return new LanneZaService_MembersInjector(mUserSharedPreferencesProvider, mNavigationIntentHelperProvider, mPreferencesActivityParentProviderProvider, constantsProviderProvider, mSafetyTimerContextProvider, mSharedPreferencesProvider, mConfigRepoProvider, appBridgeProvider);
  }

  @Override
  public void injectMembers(LanneZaService instance) {
    // The get() calls run once per call in this order. If a provider throws, every field after it
    // stays unset.
    injectMUserSharedPreferences(instance, mUserSharedPreferencesProvider.get());
    injectMNavigationIntentHelper(instance, mNavigationIntentHelperProvider.get());
    injectMPreferencesActivityParentProvider(instance, mPreferencesActivityParentProviderProvider.get());
    injectConstantsProvider(instance, constantsProviderProvider.get());
    injectMSafetyTimerContext(instance, mSafetyTimerContextProvider.get());
    // This field gets its own get() call, so it is filled separately from mUserSharedPreferences,
    // even when both providers return the same instance.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMConfigRepo(instance, mConfigRepoProvider.get());
    // This runs last, so the service's bridge is unset until every earlier provider has succeeded.
    injectAppBridge(instance, appBridgeProvider.get());
  }

  /**
   * Injects value for {@code LanneZaService.mUserSharedPreferences}
   */
  @Named("user_data")
  public static void injectMUserSharedPreferences(LanneZaService instance,
      SharedPreferences mUserSharedPreferences) {
    // The value is stored as the provider returned it, without a null check.
    instance.mUserSharedPreferences = mUserSharedPreferences;
  }

  /**
   * Injects value for {@code LanneZaService.mNavigationIntentHelper}
   */
  public static void injectMNavigationIntentHelper(LanneZaService instance,
      NavigationIntentHelper mNavigationIntentHelper) {
    instance.mNavigationIntentHelper = mNavigationIntentHelper;
  }

  /**
   * Injects value for {@code LanneZaService.mPreferencesActivityParentProvider}
   */
  public static void injectMPreferencesActivityParentProvider(LanneZaService instance,
      PreferencesActivityParentProvider mPreferencesActivityParentProvider) {
    instance.mPreferencesActivityParentProvider = mPreferencesActivityParentProvider;
  }

  /**
   * Injects value for {@code LanneZaService.constantsProvider}
   */
  public static void injectConstantsProvider(LanneZaService instance,
      ConstantsProvider constantsProvider) {
    instance.constantsProvider = constantsProvider;
  }

  /**
   * Injects value for {@code LanneZaService.mSafetyTimerContext}
   */
  public static void injectMSafetyTimerContext(LanneZaService instance,
      SafetyTimerContext mSafetyTimerContext) {
    instance.mSafetyTimerContext = mSafetyTimerContext;
  }

  /**
   * Injects value for {@code LanneZaService.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(LanneZaService instance,
      SharedPreferences mSharedPreferences) {
    // Both SharedPreferences setters carry the user_data qualifier, so a caller using them by hand
    // should pass the user-data preferences to each one.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code LanneZaService.mConfigRepo}
   */
  public static void injectMConfigRepo(LanneZaService instance,
      ConfigurationRepository mConfigRepo) {
    instance.mConfigRepo = mConfigRepo;
  }

  /**
   * Injects value for {@code LanneZaService.appBridge}
   */
  public static void injectAppBridge(LanneZaService instance, AppBridge appBridge) {
    instance.appBridge = appBridge;
  }
}
