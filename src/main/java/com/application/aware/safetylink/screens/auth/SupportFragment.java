/*
 * Fragment holding the user_data preferences and a ConfigurationRepository, both set by injection
 * when the fragment is created.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class SupportFragment extends Fragment {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;
    @Inject
    ConfigurationRepository configurationRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; until then both injected fields are null.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }
}
