package com.application.aware.safetylink.screens.preferences;

/**
 * One row of a preference list: a section header (no value) or a title with its value.
 */
public class HeaderedPreferenceViewModel {

    /**
     * AppInfoFragment lays out true rows with item_preference_header.
     */
    public final boolean isHeader;
    public final String title;
    public final String value;

    public HeaderedPreferenceViewModel(boolean isHeader, String title, String value) {
        this.isHeader = isHeader;
        this.title = title;
        this.value = value;
    }
}
