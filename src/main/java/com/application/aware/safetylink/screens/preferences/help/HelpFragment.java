/*
 * Fragment into which Dagger injects the "user_data" SharedPreferences as mSharedPreferences and
 * the ConfigurationRepository as configRepo.
 */
package com.application.aware.safetylink.screens.preferences.help;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class HelpFragment extends Fragment {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    ConfigurationRepository configRepo;
}
