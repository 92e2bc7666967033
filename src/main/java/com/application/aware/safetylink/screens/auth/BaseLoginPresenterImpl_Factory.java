/*
 * Dagger factory for BaseLoginPresenterImpl: get() takes one SharedPreferences and one Crypto from
 * the providers and passes them through newInstance to the @Inject constructor. Each get()
 * therefore builds a new presenter unless a scope wraps this factory, and newInstance builds one
 * from values a caller already holds.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;

import com.orm.util.Crypto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseLoginPresenterImpl_Factory implements Factory<BaseLoginPresenterImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Crypto> cryptoProvider;

  public BaseLoginPresenterImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Crypto> cryptoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public BaseLoginPresenterImpl get() {
    return newInstance(sharedPreferencesProvider.get(), cryptoProvider.get());
  }

  public static BaseLoginPresenterImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Crypto> cryptoProvider) {
    return new BaseLoginPresenterImpl_Factory(sharedPreferencesProvider, cryptoProvider);
  }

  public static BaseLoginPresenterImpl newInstance(SharedPreferences sharedPreferences,
      Crypto crypto) {
    return new BaseLoginPresenterImpl(sharedPreferences, crypto);
  }
}
