/*
 * Concrete journey presenter with no fields or methods of its own. Its @Inject constructor lets
 * Dagger create it from a context, the "user_data" preferences and two repositories.
 */
package com.application.aware.safetylink.screens.main.tabs.journey;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class TabJourneyPresenterImpl extends TabJourneyPresenter {

    @Inject
    public TabJourneyPresenterImpl(Context context, @Named("user_data") SharedPreferences userSharedPreferences,
                                   ConfigurationRepository configurationRepository, ProfileRepository profileRepository) {
    }
}
