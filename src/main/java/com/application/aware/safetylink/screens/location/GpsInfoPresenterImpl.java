/*
 * GpsInfoPresenterImpl is a GpsInfoPresenter built by constructor injection. Its constructor takes
 * the application, the "user_data" preferences and analytics, but it stores none of them, so an
 * instance holds no state.
 */
package com.application.aware.safetylink.screens.location;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;

import javax.inject.Inject;
import javax.inject.Named;

public class GpsInfoPresenterImpl extends GpsInfoPresenter {

    @Inject
    public GpsInfoPresenterImpl(Application application,
                                @Named("user_data") SharedPreferences sharedPreferences,
                                Analytics analytics) {
    }
}
