/*
 * Supplies an AttachmentsRepository by calling the module's provideAttachmentsAPI method with a
 * RestServiceFactory and a SharedPreferences. Both are pulled from their providers only when get()
 * runs. The static create and provideAttachmentsAPI methods let callers build the factory, or call
 * the module with ready values, without going through providers.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.AttachmentsRepository;
import com.application.aware.safetylink.data.rest.RestServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoryModule_ProvideAttachmentsAPIFactory implements Factory<AttachmentsRepository> {
  private final BaseRepositoryModule module;

  private final Provider<RestServiceFactory> factoryProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public BaseRepositoryModule_ProvideAttachmentsAPIFactory(BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public AttachmentsRepository get() {
    // Both providers are resolved again on every call and no result is kept here, so each get()
    // runs the module method once more.
    return provideAttachmentsAPI(module, factoryProvider.get(), userSharedPreferencesProvider.get());
  }

  public static BaseRepositoryModule_ProvideAttachmentsAPIFactory create(BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new BaseRepositoryModule_ProvideAttachmentsAPIFactory(module, factoryProvider, userSharedPreferencesProvider);
  }

  public static AttachmentsRepository provideAttachmentsAPI(BaseRepositoryModule module,
      RestServiceFactory factory, SharedPreferences preferences) {
    // A null from the module becomes an immediate NullPointerException here instead of being
    // handed to whoever injected the repository.
    return Preconditions.checkNotNullFromProvides(module.provideAttachmentsAPI(factory, preferences));
  }
}
