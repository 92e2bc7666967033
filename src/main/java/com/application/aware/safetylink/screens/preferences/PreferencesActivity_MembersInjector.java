/*
 * Assigns PreferencesActivity's injected fields from four providers. injectMembers first sets the
 * BaseActivity field through that class's own injector, then the user_data preferences, the
 * presenter and the parent provider. Each provider's get is called once per injection. The static
 * inject methods write the package-private fields directly and can also be used on their own.
 */
package com.application.aware.safetylink.screens.preferences;

import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.utils.AppBridge;
import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PreferencesActivity_MembersInjector implements MembersInjector<PreferencesActivity> {
  private final Provider<AppBridge> appBridgeProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<PreferencesPresenter> mPresenterProvider;

  private final Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider;

  /**
   * Providers are only stored here; no value is requested until injectMembers runs.
   */
  public PreferencesActivity_MembersInjector(Provider<AppBridge> appBridgeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<PreferencesPresenter> mPresenterProvider,
      Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider) {
    this.appBridgeProvider = appBridgeProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferencesActivityParentProviderProvider = mPreferencesActivityParentProviderProvider;
  }

  /**
   * Takes the providers in the same order as the constructor; the order matters because three of
   * them are positional parameters of different types.
   */
  public static MembersInjector<PreferencesActivity> create(Provider<AppBridge> appBridgeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<PreferencesPresenter> mPresenterProvider,
      Provider<PreferencesActivityParentProvider> mPreferencesActivityParentProviderProvider) {
    return new PreferencesActivity_MembersInjector(appBridgeProvider, mSharedPreferencesProvider, mPresenterProvider, mPreferencesActivityParentProviderProvider);
  }

  @Override
  public void injectMembers(PreferencesActivity instance) {
    // The base class field is assigned first, so it is set by the time this activity's own fields
    // are filled.
    BaseActivity_MembersInjector.injectAppBridge(instance, appBridgeProvider.get());
    // The preferences given here come from the provider bound under the user_data name; another
    // SharedPreferences binding would leave the login flags elsewhere.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferencesActivityParentProvider(instance, mPreferencesActivityParentProviderProvider.get());
  }

  /**
   * Injects value for {@code PreferencesActivity.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(PreferencesActivity instance,
      SharedPreferences mSharedPreferences) {
    // Plain field writes with no null check; a null from a provider is stored as is.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code PreferencesActivity.mPresenter}
   */
  public static void injectMPresenter(PreferencesActivity instance,
      PreferencesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Injects value for {@code PreferencesActivity.mPreferencesActivityParentProvider}
   */
  public static void injectMPreferencesActivityParentProvider(PreferencesActivity instance,
      PreferencesActivityParentProvider mPreferencesActivityParentProvider) {
    instance.mPreferencesActivityParentProvider = mPreferencesActivityParentProvider;
  }
}
