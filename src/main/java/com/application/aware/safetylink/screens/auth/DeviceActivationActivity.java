/*
 * Shows the device id and an activate button, reusing the terms-of-use layout; a tap asks the
 * device management repository to activate that id. On success it stores IS_DEVICE_ACTIVATED in
 * the user_data preferences and moves to the next auth chain page named in its own intent extras.
 * On failure, or when the repository throws InstantiationException, it shows a toast and stays on
 * this screen, so the user can tap again.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.data.repository.DeviceManagementRepository;
import com.application.aware.safetylink.data.rest.RestCallback;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentTermOfUseBinding;

import javax.inject.Inject;
import javax.inject.Named;

/** The device activation page of the auth chain: activates this device, then carries on. */
public class DeviceActivationActivity extends BaseActivity {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Inject
    DeviceManagementRepository mDeviceManagementRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
        FragmentTermOfUseBinding binding = FragmentTermOfUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once and captured by the click listener, so the id shown in the text and the id
        // sent for activation are the same value.
        String deviceId = new DeviceUID(this).DeviceId;
        binding.termOfUseText.setText(getString(R.string.device_activation_text, deviceId));
        binding.iAcceptBtn.setText(R.string.activate);
        binding.iAcceptBtn.setOnClickListener(v -> activate(deviceId));
    }

    private void activate(String deviceId) {
        try {
            mDeviceManagementRepo.activateDevice(deviceId, new RestCallback.Listener<BasePayload>() {
                @Override
                public void onSuccess(BasePayload payload) {
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the flag already reads true when navigateNext opens the next screen.
                    mSharedPreferences.edit().putBoolean(UserOptions.IS_DEVICE_ACTIVATED, true).apply();
                    // The outer activity is named explicitly because this runs inside an anonymous
                    // listener; navigateNext reads this activity's EXTRA_NEXT_PAGES and opens MAIN
                    // when none are left.
                    authChainNavigationController.navigateNext(DeviceActivationActivity.this);
                }

                @Override
                public void onFailure(String errorMessage) {
                    // The server's text goes straight into the toast; the activity is not
                    // finished, so activation can be retried.
                    Toast.makeText(DeviceActivationActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            });
        } catch (InstantiationException e) {
            // Reached when activateDevice itself throws InstantiationException; the user sees a
            // generic environment error instead of the server's text.
            Toast.makeText(this, R.string.environment_error, Toast.LENGTH_LONG).show();
        }
    }
}
