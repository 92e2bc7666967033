package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.DeviceManagementRepository;
import com.application.aware.safetylink.screens.base.BaseActivity;

import javax.inject.Inject;
import javax.inject.Named;

// GAP: the device activation screen (activation through DeviceManagementRepository) is not written yet.
public class DeviceActivationActivity extends BaseActivity {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Inject
    DeviceManagementRepository mDeviceManagementRepo;
}
