/*
 * Dagger Factory for TermOfUsePresenterImpl. It holds providers for the Application and the
 * preferences, and each get() resolves both and constructs a new presenter via newInstance.
 */
package com.application.aware.safetylink.screens.auth;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermOfUsePresenterImpl_Factory implements Factory<TermOfUsePresenterImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TermOfUsePresenterImpl_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TermOfUsePresenterImpl get() {
    // Application is resolved before preferences, matching the constructor's parameter order.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static TermOfUsePresenterImpl_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TermOfUsePresenterImpl_Factory(applicationProvider, sharedPreferencesProvider);
  }

  /**
   * Direct construction from resolved values, for callers that do not go through providers.
   */
  public static TermOfUsePresenterImpl newInstance(Application application,
      SharedPreferences sharedPreferences) {
    return new TermOfUsePresenterImpl(application, sharedPreferences);
  }
}
