/*
 * Declares the navigation and utility helpers for the dependency graph. Three are singletons built
 * once per component. The NavigationIntentHelper reads the user_data preferences, and the unscoped
 * AuthChainNavigationController receives that shared helper each time one is created.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BaseHelpersModule {

    @Provides
    @Singleton
    public NavigationIntentHelper provideNotificationIntentHelper(
            @Named("user_data") SharedPreferences userSharedPreferences) {
        return new NavigationIntentHelper(userSharedPreferences);
    }

    @Provides
    @Singleton
    public PreferencesActivityParentProvider providePreferencesActivityParentProvider() {
        return new PreferencesActivityParentProvider();
    }

    @Provides
    @Singleton
    public ConstantsProvider provideConstantsProvider() {
        return new ConstantsProvider();
    }

    // Not scoped: every screen of the auth chain gets its own controller.
    @Provides
    public AuthChainNavigationController provideAuthChainNavigationController(
            NavigationIntentHelper navigationIntentHelper) {
        return new AuthChainNavigationController(navigationIntentHelper);
    }
}
