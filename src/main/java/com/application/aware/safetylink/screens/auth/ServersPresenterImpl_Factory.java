/*
 * Dagger Factory for ServersPresenterImpl. It holds three providers, and each get() resolves the
 * context, the preferences and the constants in that order, then passes them to newInstance, which
 * constructs a new presenter.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.utils.ConstantsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServersPresenterImpl_Factory implements Factory<ServersPresenterImpl> {
  /**
   * Providers are stored unresolved, so nothing is looked up until a presenter is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConstantsProvider> constantsProviderProvider;

  public ServersPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConstantsProvider> constantsProviderProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.constantsProviderProvider = constantsProviderProvider;
  }

  @Override
  public ServersPresenterImpl get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), constantsProviderProvider.get());
  }

  /**
   * Static form of the constructor; the provider order must match ServersPresenterImpl's
   * constructor parameters.
   */
  public static ServersPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConstantsProvider> constantsProviderProvider) {
    return new ServersPresenterImpl_Factory(contextProvider, sharedPreferencesProvider, constantsProviderProvider);
  }

  /**
   * Builds the presenter directly from resolved values; every call returns a separate instance.
   */
  public static ServersPresenterImpl newInstance(Context context,
      SharedPreferences sharedPreferences,
      ConstantsProvider constantsProvider) {
    return new ServersPresenterImpl(context, sharedPreferences, constantsProvider);
  }
}
