/*
 * Fragment holding three injected fields (the user_data preferences, a configuration repository
 * and a profile repository), filled by its members injector.
 */
package com.application.aware.safetylink.screens.preferences.user;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class UserInfoFragment extends Fragment {

    /**
     * Named user_data like the preferences of the other user screens.
     */
    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    ConfigurationRepository configRepo;

    @Inject
    ProfileRepository mProfileRepository;
}
