/*
 * Builds a RestServiceFactory through the module's provideRestServiceFactory from an OkHttpClient,
 * a Gson instance, the user SharedPreferences, a ConstantsProvider and a RestServiceProvider. The
 * five providers are stored at construction and resolved only inside get(), so the objects they
 * supply need not exist until a RestServiceFactory is first requested. The static
 * provideRestServiceFactory takes ready values and is also what get() uses, so both paths share
 * one null check.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.data.rest.RestServiceProvider;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseRepositoryModule_ProvideRestServiceFactoryFactory implements Factory<RestServiceFactory> {
  private final BaseRepositoryModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<ConstantsProvider> constantsProvider;

  private final Provider<RestServiceProvider> restServiceProvider;

  public BaseRepositoryModule_ProvideRestServiceFactoryFactory(BaseRepositoryModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ConstantsProvider> constantsProvider,
      Provider<RestServiceProvider> restServiceProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.constantsProvider = constantsProvider;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public RestServiceFactory get() {
    // All five providers are resolved again on each call, the OkHttpClient first. Nothing is
    // stored here, so repeated calls reach the module method each time.
    return provideRestServiceFactory(module, clientProvider.get(), gsonProvider.get(), userSharedPreferencesProvider.get(), constantsProvider.get(), restServiceProvider.get());
  }

  public static BaseRepositoryModule_ProvideRestServiceFactoryFactory create(BaseRepositoryModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ConstantsProvider> constantsProvider,
      Provider<RestServiceProvider> restServiceProvider) {
    // Only wraps the constructor; the providers are stored as given and none is queried yet.
    return new BaseRepositoryModule_ProvideRestServiceFactoryFactory(module, clientProvider, gsonProvider, userSharedPreferencesProvider, constantsProvider, restServiceProvider);
  }

  public static RestServiceFactory provideRestServiceFactory(BaseRepositoryModule module,
      OkHttpClient client, Gson gson, SharedPreferences preferences, ConstantsProvider constants,
      RestServiceProvider restServiceProvider) {
    // A null returned by the module surfaces here as a NullPointerException instead of reaching
    // the places where the factory is injected.
    return Preconditions.checkNotNullFromProvides(module.provideRestServiceFactory(client, gson, preferences, constants, restServiceProvider));
  }
}
