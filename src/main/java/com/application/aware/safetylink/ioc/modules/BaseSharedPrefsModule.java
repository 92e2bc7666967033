/*
 * Dagger module binding two private SharedPreferences files under the qualifiers user_data and
 * timer, each kept as a singleton in its component.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BaseSharedPrefsModule {

    @Provides
    @Singleton
    @Named("user_data")
    public SharedPreferences provideSharedPrefsUserData(Application application) {
        // MODE_PRIVATE limits the file to this app; the file name matches the qualifier.
        return application.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    @Named("timer")
    public SharedPreferences provideSharedPrefsSafetyTimer(Application application) {
        // This is a separate file, so clearing or editing timer state leaves user_data untouched.
        return application.getSharedPreferences("timer", Context.MODE_PRIVATE);
    }
}
