/*
 * Shows the companion band settings as a RecyclerView of rows. Each row reads its current value
 * from the injected CompanionPresenter and writes changes back through it. Switch rows pair a
 * title string resource with a preference-key string resource. The band and test-mode rows open
 * another screen in the preference_content container, and the battery row opens a choice dialog.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.preferences.ComplexContentAdapter;
import com.application.aware.safetylink.screens.preferences.SelectablePreferenceDialog;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentPreferenceDefaultBinding;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * The companion band settings: on or off, the chosen band (picked on the scan screen), how its
 * emergency goes, the battery warning level, and the test mode.
 */
public class CompanionFragment extends Fragment {

    @Inject
    CompanionPresenter presenter;

    private FragmentPreferenceDefaultBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before onCreateView, because showSettings reads the presenter while
        // it builds every row.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPreferenceDefaultBinding.inflate(inflater, container, false);
        mBinding.appNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        showSettings();
        return mBinding.getRoot();
    }

    /**
     * Replaces the whole adapter instead of updating one row, so each call re-reads every value
     * from the presenter. The battery dialog relies on this to show a newly chosen level.
     */
    private void showSettings() {
        mBinding.appNotifications.setAdapter(new ComplexContentAdapter(Arrays.asList(
                switchRow(R.string.companion_enabled, R.string.preferences_companion_enabled),
                new ComplexContentAdapter.Item(R.layout.item_preference_default, getString(R.string.companion_band),
                        presenter.getSelectedBand(), v -> open(new DeviceScanFragment())),
                switchRow(R.string.companion_emergency_delay, R.string.preferences_companion_emergency_delay),
                switchRow(R.string.companion_silent_emergency, R.string.preferences_companion_silent_emergency),
                new ComplexContentAdapter.Item(R.layout.item_preference_default, getString(R.string.companion_battery_level),
                        presenter.getBatteryLevel(), v -> chooseBatteryLevel()),
                new ComplexContentAdapter.Item(R.layout.item_preferences_default, getString(R.string.companion_test_mode), null,
                        v -> open(new CompanionTestModeFragment())))));
    }

    private ComplexContentAdapter.Item switchRow(int title, int key) {
        // The key is passed to the presenter as a resource id, not as a resolved string, and that
        // matters for the silent-emergency check in CompanionPresenterImpl. A toggle writes
        // through setOn without rebuilding the list.
        return new ComplexContentAdapter.SwitchItem(getString(title), presenter.isOn(key), true, (button, on) -> presenter.setOn(key, on));
    }

    private void chooseBatteryLevel() {
        // The dialog opens on the current level's display text. On a pick, the presenter stores
        // the value and showSettings rebuilds the list so the battery row shows it.
        SelectablePreferenceDialog dialog = new SelectablePreferenceDialog().init(presenter.getBatteryLevel(), value -> {
            presenter.setBatteryLevel(value);
            showSettings();
        });
        dialog.setSelectableValues(UserOptions.BATTERY_WARNING_ENUM.getAsList());
        dialog.show(getChildFragmentManager(), null);
    }

    private void open(Fragment screen) {
        // The transaction is added to the back stack so Back returns to this list.
        // DeviceScanFragment pops that entry itself after a pick. Returning recreates this view,
        // and showSettings then re-reads the selected band.
        getParentFragmentManager().beginTransaction().replace(R.id.preference_content, screen).addToBackStack(null).commit();
    }
}
