package com.application.aware.safetylink.screens.preferences.companion;

public abstract class DeviceScanPresenter {
}
