package com.application.aware.safetylink.screens.main.tabs;

/**
 * Pages of the main screen's bottom tabs. The names of the mode pages equal the
 * MONITOR_CENTER_STATE names, so a monitor state maps to its page with valueOf(state.name()).
 */
public enum TabBottomType {
    /**
     * Renaming a constant breaks the valueOf lookups and the fragment tags.
     */
    ON, ASSIST, HAZARD, EMERGENCY, JOURNEY, EMPTY
}
