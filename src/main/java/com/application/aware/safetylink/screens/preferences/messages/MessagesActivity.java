package com.application.aware.safetylink.screens.preferences.messages;

import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.base.BaseActivity;

import javax.inject.Inject;
import javax.inject.Named;

// GAP: the messages screen (MessagesFragment host) is not written yet.
public class MessagesActivity extends BaseActivity {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    Analytics mAnalytics;
}
