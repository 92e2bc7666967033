package com.application.aware.safetylink.screens.location;

import java.util.List;

/**
 * Presenter contract for the manual location screen: the stored list of locations, plus the one
 * location picked to go out with events.
 */
public abstract class ManualLocationsPresenter {
    public abstract List<String> getLocations();

    public abstract void addLocation(String location);

    /** Makes the location the one sent with events; null means none (the GPS fix is used). */
    public abstract void saveLocation(String location);
}
