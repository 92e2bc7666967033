/*
 * Implements the manual-location presenter. List reads and additions go straight to the
 * repository. The chosen location is stored in the "user_data" preferences under
 * UserOptions.MANUAL_LOCATION. The analytics argument is accepted but not kept.
 */
package com.application.aware.safetylink.screens.location;

import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ManualLocationsRepository;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ManualLocationsPresenterImpl extends ManualLocationsPresenter {
    /**
     * The source of the location list. This presenter only passes calls on to it and adds no
     * filtering or de-duplication of its own.
     */
    private final ManualLocationsRepository mRepository;
    /**
     * Holds the single MANUAL_LOCATION entry; the list itself lives in the repository.
     */
    private final SharedPreferences mSharedPreferences;

    @Inject
    public ManualLocationsPresenterImpl(ManualLocationsRepository manualLocationsRepository,
                                        @Named("user_data") SharedPreferences sharedPreferences,
                                        Analytics analytics) {
        mRepository = manualLocationsRepository;
        mSharedPreferences = sharedPreferences;
    }

    @Override
    public List<String> getLocations() {
        return mRepository.getLocations();
    }

    @Override
    public void addLocation(String location) {
        mRepository.addLocation(location);
    }

    @Override
    public void saveLocation(String location) {
        if (location == null) {
            // A null location is recorded by removing the key rather than storing a value, so
            // later reads see it as absent.
            mSharedPreferences.edit().remove(UserOptions.MANUAL_LOCATION).apply();
        } else {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background. A later read in the same process sees the new value right away.
            mSharedPreferences.edit().putString(UserOptions.MANUAL_LOCATION, location).apply();
        }
    }
}
