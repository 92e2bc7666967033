/*
 * Groups the configured icons. Only the journey icon is kept, and it is null when missing.
 */
package com.application.aware.safetylink.data.models;

public class Icons {
    private Icon journeyIcon;

    public Icon getJourneyIcon() {
        return journeyIcon;
    }
}
