package com.application.aware.safetylink.screens.main.tabs;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;

/**
 * Knows which modes have a page on the main screen.
 */
public class TabPageFactory {

    public TabPageFactory(Context context, SharedPreferences userSharedPreferences) {
        // GAP: creation of the tab pages
    }

    public boolean isModeAllowed(MONITOR_CENTER_STATE mode) {
        // The safety timer is run from the ON page.
        String name = mode == MONITOR_CENTER_STATE.SAFETY_TIMER ? TabBottomType.ON.name() : mode.name();
        for (TabBottomType type : TabBottomType.values()) {
            if (type.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
