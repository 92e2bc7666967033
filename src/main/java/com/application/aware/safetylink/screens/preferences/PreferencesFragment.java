/*
 * Builds the top-level preference list as ComplexContentAdapter rows. The rows are user login,
 * server, notifications, an optional companion entry, app info and logout. The user and server
 * values and the logout action come from the presenter owned by the host PreferencesActivity, so
 * this fragment must live inside that activity. Tapping a navigation row replaces the list in
 * preference_content and adds a back-stack entry, so Back returns to the list.
 */
package com.application.aware.safetylink.screens.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.companion.UtilitiesCompanion;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.preferences.app.AppInfoFragment;
import com.application.aware.safetylink.screens.preferences.companion.CompanionFragment;
import com.application.aware.safetylink.screens.preferences.notifications.NotificationsFragment;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentPreferencesListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The preference list: the user and the server, notifications, the companion band where it is
 * allowed, app info, and logout.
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
        // Injection happens in onCreate, before onCreateView reads mSharedPreferences and
        // mConfigurationRepository.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPreferencesListBinding binding = FragmentPreferencesListBinding.inflate(inflater, container, false);
        // The cast requires the host to be PreferencesActivity; any other host throws
        // ClassCastException here.
        PreferencesPresenter presenter = ((PreferencesActivity) requireActivity()).mPresenter;
        binding.preferencesList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and the
        // later add calls would throw UnsupportedOperationException.
        List<ComplexContentAdapter.Item> items = new ArrayList<>(Arrays.asList(
                new ComplexContentAdapter.Item(R.layout.item_preferences_user_info, getString(R.string.preferences_title_user), presenter.getUserLogin(), null),
                new ComplexContentAdapter.Item(R.layout.item_preference_default, getString(R.string.preferences_title_server), presenter.getPlatformName(), null),
                new ComplexContentAdapter.Item(R.layout.item_preferences_default, getString(R.string.preferences_title_notifications), null,
                        v -> open(new NotificationsFragment()))));
        // The companion row follows the same rule as the app info's companion section.
        if (UtilitiesCompanion.isCompanionAllowed(false, false) && Boolean.TRUE.equals(mConfigurationRepository
                .getUserConfig(mSharedPreferences.getString(UserOptions.USER_LOGIN, "")).getOptions().getSlCompanion())) {
            // Boolean.TRUE.equals treats a null option the same as false, so the row is added only
            // when the option is explicitly true.
            items.add(new ComplexContentAdapter.Item(R.layout.item_preferences_default, getString(R.string.preferences_title_companion), null,
                    v -> open(new CompanionFragment())));
        }
        // Added after the optional companion row, so the list order is user, server,
        // notifications, companion, app info, logout.
        items.add(new ComplexContentAdapter.Item(R.layout.item_preferences_default, getString(R.string.preferences_title_app_info), null,
                v -> open(new AppInfoFragment())));
        items.add(new ComplexContentAdapter.Item(R.layout.item_preferences_logout, getString(R.string.preferences_title_logout), null,
                v -> presenter.logout()));
        // A new adapter is made on each onCreateView, so returning from a sub-screen rebuilds the
        // rows and re-checks the companion condition.
        binding.preferencesList.setAdapter(new ComplexContentAdapter(items));
        return binding.getRoot();
    }

    private void open(Fragment screen) {
        // Uses the parent fragment manager, the one that placed this list in preference_content.
        // The null back-stack name means Back pops just this step.
        getParentFragmentManager().beginTransaction().replace(R.id.preference_content, screen).addToBackStack(null).commit();
    }
}
