package com.application.aware.safetylink.screens.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.preferences.app.AppInfoFragment;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentPreferencesListBinding;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The preference list: the user and the server, app info, and logout.
 */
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
        FragmentPreferencesListBinding binding = FragmentPreferencesListBinding.inflate(inflater, container, false);
        PreferencesPresenter presenter = ((PreferencesActivity) requireActivity()).mPresenter;
        binding.preferencesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.preferencesList.setAdapter(new ComplexContentAdapter(Arrays.asList(
                new ComplexContentAdapter.Item(R.layout.item_preferences_user_info, getString(R.string.preferences_title_user), presenter.getUserLogin(), null),
                new ComplexContentAdapter.Item(R.layout.item_preference_default, getString(R.string.preferences_title_server), presenter.getPlatformName(), null),
                new ComplexContentAdapter.Item(R.layout.item_preferences_default, getString(R.string.preferences_title_app_info), null,
                        v -> getParentFragmentManager().beginTransaction()
                                .replace(R.id.preference_content, new AppInfoFragment()).addToBackStack(null).commit()),
                new ComplexContentAdapter.Item(R.layout.item_preferences_logout, getString(R.string.preferences_title_logout), null,
                        v -> presenter.logout()))));
        return binding.getRoot();
    }
}
