package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class CompanionPresenterImpl extends CompanionPresenter {

    @Inject
    public CompanionPresenterImpl(Context context,
                                  @Named("user_data") SharedPreferences sharedPreferences,
                                  ConfigurationRepository configurationRepository,
                                  Analytics analytics) {
    }
}
