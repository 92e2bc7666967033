/*
 * Dagger factory for TabNormalPresenterImpl. create keeps an Application provider and a
 * preferences provider; each get asks both, in that order, then constructs a new presenter via
 * newInstance.
 */
package com.application.aware.safetylink.screens.main.tabs.normal;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabNormalPresenterImpl_Factory implements Factory<TabNormalPresenterImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TabNormalPresenterImpl_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TabNormalPresenterImpl get() {
    // Constructs a new presenter on every call; keeping one shared instance depends on a scoping
    // wrapper around this factory.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static TabNormalPresenterImpl_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TabNormalPresenterImpl_Factory(applicationProvider, sharedPreferencesProvider);
  }

  /**
   * Constructs the presenter directly from values that are already resolved.
   */
  public static TabNormalPresenterImpl newInstance(Application application,
      SharedPreferences sharedPreferences) {
    return new TabNormalPresenterImpl(application, sharedPreferences);
  }
}
