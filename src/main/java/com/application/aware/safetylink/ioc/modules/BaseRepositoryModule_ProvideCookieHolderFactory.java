/*
 * Supplies the OkHttp CookieJar that BaseRepositoryModule.provideCookieHolder builds from the
 * Application. get() takes the Application from its provider on each call before delegating to the
 * static helper.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class BaseRepositoryModule_ProvideCookieHolderFactory implements Factory<CookieJar> {
  private final BaseRepositoryModule module;

  private final Provider<Application> applicationProvider;

  public BaseRepositoryModule_ProvideCookieHolderFactory(BaseRepositoryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CookieJar get() {
    // The Application is resolved at get() time, not when the factory is created.
    return provideCookieHolder(module, applicationProvider.get());
  }

  public static BaseRepositoryModule_ProvideCookieHolderFactory create(BaseRepositoryModule module,
      Provider<Application> applicationProvider) {
    return new BaseRepositoryModule_ProvideCookieHolderFactory(module, applicationProvider);
  }

  public static CookieJar provideCookieHolder(BaseRepositoryModule module,
      Application application) {
    // Rejects a null CookieJar with NullPointerException, since the binding is not marked
    // nullable.
    return Preconditions.checkNotNullFromProvides(module.provideCookieHolder(application));
  }
}
