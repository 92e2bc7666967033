/*
 * Fragment whose two fields Dagger fills by field injection: the SharedPreferences bound under the
 * name "user_data" and the ConfigurationRepository.
 */
package com.application.aware.safetylink.screens.preferences.contacts;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class ContactInfoFragment extends Fragment {

    @Inject
    @Named("user_data")
    SharedPreferences sharedPreferences;

    @Inject
    ConfigurationRepository configurationRepository;
}
