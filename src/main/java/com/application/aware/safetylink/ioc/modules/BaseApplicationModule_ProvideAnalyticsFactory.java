/*
 * Builds the Analytics object for the dependency graph. Each get() fetches the Application from
 * its provider and passes it to the module's provideAnalytics method, with no caching in this
 * class. The static create and provideAnalytics methods reach the same construction with or
 * without a factory instance.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;

import com.application.aware.safetylink.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideAnalyticsFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideAnalyticsFactory create(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  public static Analytics provideAnalytics(BaseApplicationModule module, Application application) {
    // A null return from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(application));
  }
}
