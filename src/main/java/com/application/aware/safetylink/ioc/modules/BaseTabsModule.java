/*
 * Dagger module supplying the main screen's tab pieces: a TabPageFactory built from the
 * Application and the user_data preferences, and the list of bottom tab types.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BaseTabsModule {

    /**
     * Unscoped, so each injection point gets a new TabPageFactory.
     */
    @Provides
    public TabPageFactory provideTabPageFactory(Application application,
                                                @Named("user_data") SharedPreferences userSharedPreferences) {
        return new TabPageFactory(application, userSharedPreferences);
    }

    // The bottom tabs of the main screen, in display order; the activity drops the modes that
    // are not allowed.
    @Provides
    public List<TabBottomType> provideTabDefinitions() {
        // Wrapping Arrays.asList in an ArrayList makes the list resizable, so removing entries
        // does not throw UnsupportedOperationException. A fresh list per call keeps one caller's
        // removals out of another's list.
        return new ArrayList<>(Arrays.asList(TabBottomType.ON, TabBottomType.JOURNEY,
                TabBottomType.HAZARD, TabBottomType.ASSIST, TabBottomType.EMERGENCY));
    }
}
