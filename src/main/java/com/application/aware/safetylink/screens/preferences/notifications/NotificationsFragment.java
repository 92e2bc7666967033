/*
 * Shows the notification settings as one list: two headers, five on/off rows and a row for the
 * event sound's repeat, each row read from and written back through the injected presenter. Switch
 * changes go straight to the presenter. Picking a repeat value stores it and then rebuilds the
 * whole list so the row shows the new text.
 */
package com.application.aware.safetylink.screens.preferences.notifications;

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
 * The notification settings: which notifications show, vibration and the event sound's repeat.
 */
public class NotificationsFragment extends Fragment {

    @Inject
    NotificationsPresenter presenter;

    private FragmentPreferenceDefaultBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because building the list there reads presenter.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPreferenceDefaultBinding.inflate(inflater, container, false);
        mBinding.appNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        showSettings();
        return mBinding.getRoot();
    }

    private void showSettings() {
        // Read once per build and applied to the three rows of the first group only; both vibrate
        // rows are always editable.
        boolean editable = presenter.isEditable();
        // A new adapter is set on each call, which is how a newly chosen sound-repeat value
        // reaches the screen.
        mBinding.appNotifications.setAdapter(new ComplexContentAdapter(Arrays.asList(
                new ComplexContentAdapter.Item(R.layout.item_preference_header, getString(R.string.notifications_show), null, null),
                switchRow(R.string.notifications_server, UserOptions.SERVER_NOTIFICATIONS, editable),
                switchRow(R.string.notifications_monitor, UserOptions.MONITOR_NOTIFICATIONS, editable),
                switchRow(R.string.notifications_companion, UserOptions.COMPANION_NOTIFICATIONS, editable),
                new ComplexContentAdapter.Item(R.layout.item_preference_header, getString(R.string.notifications_alerts), null, null),
                switchRow(R.string.notifications_events_vibrate, UserOptions.EVENTS_VIBRATE, true),
                switchRow(R.string.notifications_emergency_vibrate, UserOptions.EMERGENCY_VIBRATE, true),
                new ComplexContentAdapter.Item(R.layout.item_preference_default, getString(R.string.notifications_sound_repeat),
                        presenter.getSoundRepeat(), v -> chooseSoundRepeat()))));
    }

    private ComplexContentAdapter.Item switchRow(int title, String key, boolean editable) {
        // The row starts from presenter.isOn(key), and each toggle writes back with setOn under
        // the same key, so reading and writing share one preference key.
        return new ComplexContentAdapter.SwitchItem(getString(title), presenter.isOn(key), editable, (button, on) -> presenter.setOn(key, on));
    }

    private void chooseSoundRepeat() {
        // The dialog opens on the current value, and its callback saves the choice before
        // rebuilding the list with it.
        SelectablePreferenceDialog dialog = new SelectablePreferenceDialog().init(presenter.getSoundRepeat(), value -> {
            presenter.setSoundRepeat(value);
            showSettings();
        });
        dialog.setSelectableValues(UserOptions.SOUND_REPEAT_ENUM.getAsList());
        // The child fragment manager ties the dialog to this fragment; no tag is given.
        dialog.show(getChildFragmentManager(), null);
    }
}
