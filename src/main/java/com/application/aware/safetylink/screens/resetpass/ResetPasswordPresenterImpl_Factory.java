/*
 * Dagger factory for ResetPasswordPresenterImpl. It keeps one provider per constructor argument,
 * and get() reads all four and builds a presenter through newInstance. create is the static way to
 * make the factory, and newInstance calls the constructor with values already in hand.
 */
package com.application.aware.safetylink.screens.resetpass;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ResetPasswordRepository;
import com.orm.util.Crypto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenterImpl_Factory implements Factory<ResetPasswordPresenterImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

  /**
   * Typed without a qualifier; the wiring must pass the user_data preferences that the constructor
   * names.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Crypto> cryptoProvider;

  public ResetPasswordPresenterImpl_Factory(Provider<Application> applicationProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Crypto> cryptoProvider) {
    this.applicationProvider = applicationProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public ResetPasswordPresenterImpl get() {
    // Every provider is read on every call, in constructor order, so each call returns a new
    // presenter built from freshly provided arguments.
    return newInstance(applicationProvider.get(), resetPasswordRepositoryProvider.get(), sharedPreferencesProvider.get(), cryptoProvider.get());
  }

  public static ResetPasswordPresenterImpl_Factory create(Provider<Application> applicationProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Crypto> cryptoProvider) {
    return new ResetPasswordPresenterImpl_Factory(applicationProvider, resetPasswordRepositoryProvider, sharedPreferencesProvider, cryptoProvider);
  }

  public static ResetPasswordPresenterImpl newInstance(Application application,
      ResetPasswordRepository resetPasswordRepository,
      SharedPreferences sharedPreferences,
      Crypto crypto) {
    return new ResetPasswordPresenterImpl(application, resetPasswordRepository, sharedPreferences, crypto);
  }
}
