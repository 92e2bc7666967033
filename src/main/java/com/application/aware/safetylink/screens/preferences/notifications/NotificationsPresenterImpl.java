package com.application.aware.safetylink.screens.preferences.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class NotificationsPresenterImpl extends NotificationsPresenter {

    @Inject
    public NotificationsPresenterImpl(Context context,
                                      @Named("user_data") SharedPreferences sharedPreferences,
                                      ConfigurationRepository configurationRepository,
                                      Analytics analytics) {
    }
}
