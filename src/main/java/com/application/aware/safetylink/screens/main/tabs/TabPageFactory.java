/*
 * Maps main-screen pages to fragments and checks whether a monitor-centre mode has a page.
 * createPage builds a new fragment on each call. isModeAllowed matches a mode's name against the
 * TabBottomType names and treats the safety timer as the ON page.
 */
package com.application.aware.safetylink.screens.main.tabs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.screens.main.tabs.assist.TabAssistFragment;
import com.application.aware.safetylink.screens.main.tabs.emergency.TabEmergencyFragment;
import com.application.aware.safetylink.screens.main.tabs.hazard.TabHazardFragment;
import com.application.aware.safetylink.screens.main.tabs.journey.TabJourneyFragment;
import com.application.aware.safetylink.screens.main.tabs.normal.TabNormalFragment;

/**
 * Knows which modes have a page on the main screen.
 */
public class TabPageFactory {

    public TabPageFactory(Context context, SharedPreferences userSharedPreferences) {
    }

    /**
     * The page of a mode's tab.
     */
    public Fragment createPage(TabBottomType type) {
        switch (type) {
            case ASSIST:
                return new TabAssistFragment();
            case HAZARD:
                return new TabHazardFragment();
            case EMERGENCY:
                return new TabEmergencyFragment();
            case JOURNEY:
                return new TabJourneyFragment();
            // ON, EMPTY and any other unlisted type fall through to here, so both ON and EMPTY get
            // a TabNormalFragment.
            default:
                return new TabNormalFragment();
        }
    }

    /**
     * A linear scan over every TabBottomType name. SAFETY_TIMER becomes "ON" and returns true,
     * ASSIST matches the ASSIST page, and a mode whose name has no page returns false. A null mode
     * fails at mode.name() with a NullPointerException.
     */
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
