/*
 * Provides the TabPageFactory by passing the Application and the user SharedPreferences, both
 * taken from providers at get() time, to the module's provideTabPageFactory method. create builds
 * the factory from providers, while the static provideTabPageFactory accepts ready values and
 * requires a non-null result.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTabsModule_ProvideTabPageFactoryFactory implements Factory<TabPageFactory> {
  private final BaseTabsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public BaseTabsModule_ProvideTabPageFactoryFactory(BaseTabsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public TabPageFactory get() {
    // The Application is resolved before the preferences. Each call reaches the module again
    // because no result is stored.
    return provideTabPageFactory(module, applicationProvider.get(), userSharedPreferencesProvider.get());
  }

  public static BaseTabsModule_ProvideTabPageFactoryFactory create(BaseTabsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new BaseTabsModule_ProvideTabPageFactoryFactory(module, applicationProvider, userSharedPreferencesProvider);
  }

  public static TabPageFactory provideTabPageFactory(BaseTabsModule module, Application application,
      SharedPreferences preferences) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideTabPageFactory(application, preferences));
  }
}
