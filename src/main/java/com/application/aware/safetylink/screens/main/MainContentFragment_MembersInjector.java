/*
 * Dagger members injector for MainContentFragment. It fills three non-private fields: the
 * presenter, the configuration repository, and the SharedPreferences qualified as user_data. Each
 * injectMembers call draws one value from each provider and assigns it through a static helper.
 * The static helpers can also be called directly to set a single field.
 */
package com.application.aware.safetylink.screens.main;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MainContentFragment_MembersInjector implements MembersInjector<MainContentFragment> {
  private final Provider<MainContentPresenter> mPresenterProvider;

  private final Provider<ConfigurationRepository> mConfigurationRepositoryProvider;

  /**
   * This provider must come from the binding named user_data; an unqualified SharedPreferences
   * binding would not match this field.
   */
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public MainContentFragment_MembersInjector(Provider<MainContentPresenter> mPresenterProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  /**
   * Static entry point with the same effect as the constructor; the argument order matches the
   * three fields.
   */
  public static MembersInjector<MainContentFragment> create(
      Provider<MainContentPresenter> mPresenterProvider,
      Provider<ConfigurationRepository> mConfigurationRepositoryProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new MainContentFragment_MembersInjector(mPresenterProvider, mConfigurationRepositoryProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MainContentFragment instance) {
    // Fields are assigned in this order, each from a fresh provider get(). Whether they share
    // instances with other screens depends on the bindings.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConfigurationRepository(instance, mConfigurationRepositoryProvider.get());
    injectUserSharedPreferences(instance, userSharedPreferencesProvider.get());
  }

  /**
   * Injects value for {@code MainContentFragment.mPresenter}
   */
  public static void injectMPresenter(MainContentFragment instance,
      MainContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Injects value for {@code MainContentFragment.mConfigurationRepository}
   */
  public static void injectMConfigurationRepository(MainContentFragment instance,
      ConfigurationRepository mConfigurationRepository) {
    instance.mConfigurationRepository = mConfigurationRepository;
  }

  /**
   * Injects value for {@code MainContentFragment.userSharedPreferences}
   */
  @Named("user_data")
  public static void injectUserSharedPreferences(MainContentFragment instance,
      SharedPreferences userSharedPreferences) {
    instance.userSharedPreferences = userSharedPreferences;
  }
}
