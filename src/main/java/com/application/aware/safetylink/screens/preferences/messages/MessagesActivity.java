/*
 * Activity that hosts MessagesFragment in the shared one-fragment layout. onCreate injects its
 * fields and sets the toolbar title from the activity title. It adds the fragment on first
 * creation only, then logs a screen view through Analytics.
 */
package com.application.aware.safetylink.screens.preferences.messages;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.lanneza.android.lanneza.databinding.ActivityWithFragmentBinding;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The messages screen: the stored messages from the monitoring centre.
 */
public class MessagesActivity extends BaseActivity {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    Analytics mAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the analytics call below, which would otherwise use a null
        // mAnalytics.
        MyApp.getInjector().getActivityComponent(this).inject(this);
        ActivityWithFragmentBinding binding = ActivityWithFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbarTitle.setText(getTitle());
        // After a recreation the fragment manager restores the existing fragment, so adding
        // another here would put a second list on top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(binding.mainContent.getId(), new MessagesFragment()).commit();
        }
        // Runs on every onCreate, so a rotation logs the screen again.
        mAnalytics.trackEvent(Events.trackScreen("Messages", MessagesActivity.class.getSimpleName()));
    }
}
