package com.application.aware.safetylink.screens.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.lanneza.android.lanneza.databinding.FragmentContentMainBinding;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Safety timer, sign-off time and location part of the main screen.
 */
public class MainContentFragment extends Fragment {
    @Inject
    MainContentPresenter mPresenter;
    @Inject
    ConfigurationRepository mConfigurationRepository;
    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // GAP: MainContentView behaviour (timer, check-in, sign-off info)
        return FragmentContentMainBinding.inflate(inflater, container, false).getRoot();
    }
}
