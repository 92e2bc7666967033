/*
 * The contract the app-info presenter drives: it pushes the rows to display through setData and
 * reads the device's identifier back from the view.
 */
package com.application.aware.safetylink.screens.preferences.app;

import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.screens.preferences.HeaderedPreferenceViewModel;

import java.util.List;

public interface AppInfoView {
    void setData(List<HeaderedPreferenceViewModel> rows);

    DeviceUID getDeviceUID();
}
