/*
 * Contract the hazard tab reads: the duration choices, the current choice and its setter, and the
 * 10-code flag.
 */
package com.application.aware.safetylink.screens.main.tabs.hazard;

import java.util.List;

public abstract class TabHazardPresenter {

    /**
     * The hazard durations offered, in minutes.
     */
    public abstract List<String> getDurations();

    public abstract String getDuration();

    public abstract void setDuration(String minutes);

    public abstract boolean is10CodesAvailable();
}
