package com.application.aware.safetylink.screens.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.lanneza.android.lanneza.databinding.FragmentPreferencesListBinding;

import javax.inject.Inject;
import javax.inject.Named;

// GAP: the preference entries (logout, app info, settings pages) are not listed yet.
public class PreferencesFragment extends Fragment {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    NavigationIntentHelper mNavigationIntentHelper;

    @Inject
    ConfigurationRepository mConfigurationRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentPreferencesListBinding.inflate(inflater, container, false).getRoot();
    }
}
