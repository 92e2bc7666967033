package com.application.aware.safetylink.screens.location;

import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ManualLocationsRepository;

import javax.inject.Inject;
import javax.inject.Named;

// GAP: choosing and saving manual locations is not written yet.
public class ManualLocationsPresenterImpl extends ManualLocationsPresenter {

    @Inject
    public ManualLocationsPresenterImpl(ManualLocationsRepository manualLocationsRepository,
                                        @Named("user_data") SharedPreferences sharedPreferences,
                                        Analytics analytics) {
    }
}
