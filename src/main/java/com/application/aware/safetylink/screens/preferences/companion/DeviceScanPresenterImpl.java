package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;

import javax.inject.Inject;

public class DeviceScanPresenterImpl extends DeviceScanPresenter {

    @Inject
    public DeviceScanPresenterImpl(Context context) {
    }
}
