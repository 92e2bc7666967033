package com.application.aware.safetylink.screens.preferences.companion;

public abstract class CompanionPresenter {

    /** A switch of the band's settings, by the resource of its preference key. */
    public abstract boolean isOn(int key);

    /** Stores the switch and has the service reconfigure the band. */
    public abstract void setOn(int key, boolean on);

    /** The charge the band warns at, as one of BATTERY_WARNING_ENUM's texts. */
    public abstract String getBatteryLevel();

    /**
     * Takes one of BATTERY_WARNING_ENUM's texts, stores the matching number and has the service
     * reconfigure the band.
     */
    public abstract void setBatteryLevel(String value);

    /** The chosen band's name. */
    public abstract String getSelectedBand();
}
