/*
 * Builds the NavigationIntentHelper binding, through the module method named
 * provideNotificationIntentHelper, from the user-data SharedPreferences resolved in each get().
 * This class creates a new helper per call because the module does; the @Singleton on the module
 * method is what limits the graph to one.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.SharedPreferences;

import com.application.aware.safetylink.utils.NavigationIntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseHelpersModule_ProvideNotificationIntentHelperFactory implements Factory<NavigationIntentHelper> {
  private final BaseHelpersModule module;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public BaseHelpersModule_ProvideNotificationIntentHelperFactory(BaseHelpersModule module,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    this.module = module;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public NavigationIntentHelper get() {
    return provideNotificationIntentHelper(module, userSharedPreferencesProvider.get());
  }

  public static BaseHelpersModule_ProvideNotificationIntentHelperFactory create(
      BaseHelpersModule module,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new BaseHelpersModule_ProvideNotificationIntentHelperFactory(module, userSharedPreferencesProvider);
  }

  public static NavigationIntentHelper provideNotificationIntentHelper(BaseHelpersModule module,
      SharedPreferences userSharedPreferences) {
    // A null from the module is turned into a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationIntentHelper(userSharedPreferences));
  }
}
