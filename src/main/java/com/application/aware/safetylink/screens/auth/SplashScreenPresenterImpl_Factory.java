/*
 * Dagger Factory for SplashScreenPresenterImpl. On each call, get() resolves the context and the
 * AppVersionRepository from their providers and builds a new presenter through newInstance.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.Context;

import com.application.aware.safetylink.data.repository.AppVersionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenPresenterImpl_Factory implements Factory<SplashScreenPresenterImpl> {
  /**
   * Kept as providers, so neither dependency is obtained until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppVersionRepository> appVersionRepositoryProvider;

  public SplashScreenPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<AppVersionRepository> appVersionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appVersionRepositoryProvider = appVersionRepositoryProvider;
  }

  @Override
  public SplashScreenPresenterImpl get() {
    return newInstance(contextProvider.get(), appVersionRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static SplashScreenPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppVersionRepository> appVersionRepositoryProvider) {
    return new SplashScreenPresenterImpl_Factory(contextProvider, appVersionRepositoryProvider);
  }

  /**
   * Constructs directly from resolved values; argument order matches the presenter's constructor.
   */
  public static SplashScreenPresenterImpl newInstance(Context context,
      AppVersionRepository appVersionRepository) {
    return new SplashScreenPresenterImpl(context, appVersionRepository);
  }
}
