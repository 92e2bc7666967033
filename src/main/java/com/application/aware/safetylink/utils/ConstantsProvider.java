package com.application.aware.safetylink.utils;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.R;

/**
 * Build-time switches of this app variant.
 */
public class ConstantsProvider {

    /**
     * Each switch returns a constant, so no setting or server value can change it at run time.
     */
    public boolean isPanicButtonEnabled() {
        return true;
    }

    public boolean isMonitorStatusChangeShortSoundNotificationEnabled() {
        return false;
    }

    public boolean isEscalationPageRequired() {
        return true;
    }

    public boolean isChannelsEnabled() {
        return false;
    }

    public boolean isCallSignEnabled() {
        return false;
    }

    /**
     * The REST server used until the user picks another one.
     */
    public String getServerDefault() {
        // Reads through MyApp's context, so the app must be set up before this runs.
        return MyApp.getAppContext().getString(R.string.default_platform);
    }
}
