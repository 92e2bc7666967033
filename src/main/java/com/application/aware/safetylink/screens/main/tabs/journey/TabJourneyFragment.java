/*
 * Journey tab: injects its fields from the activity component in onCreate and inflates the journey
 * layout in onCreateView. It sets no listeners or data on that layout.
 */
package com.application.aware.safetylink.screens.main.tabs.journey;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.main.tabs.BaseTabFragment;
import com.lanneza.android.lanneza.databinding.TabFragmentJourneyBinding;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Journey tab.
 */
public class TabJourneyFragment extends BaseTabFragment {
    /**
     * Qualified with "user_data", the same named preferences binding the presenters take.
     */
    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;
    @Inject
    ConfigurationRepository configRepo;
    @Inject
    ProfileRepository profileRepository;
    @Inject
    TabJourneyPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs once per fragment creation, after super.onCreate, and fills all four
        // fields before any view exists.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TabFragmentJourneyBinding.inflate(inflater, container, false).getRoot();
    }
}
