package com.application.aware.safetylink.data.repository;

import java.util.List;

/** The manual locations the user has entered, newest first. */
public interface ManualLocationsRepository {
    /**
     * Never null; an empty list when nothing was entered.
     */
    List<String> getLocations();

    void addLocation(String location);
}
