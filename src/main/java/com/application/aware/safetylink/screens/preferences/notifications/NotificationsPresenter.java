package com.application.aware.safetylink.screens.preferences.notifications;

/**
 * Backs the notification settings screen. The implementation decides where the switches and the
 * sound repeat text are stored.
 */
public abstract class NotificationsPresenter {

    /** Whether the configuration lets the user change the server, monitor and companion notifications. */
    public abstract boolean isEditable();

    /** The switch stored under key as the service goes by it. */
    public abstract boolean isOn(String key);

    /** Stores the switch under key and has the service update its notifications. */
    public abstract void setOn(String key, boolean on);

    /**
     * The sound repeat text that is stored now, or the default one when nothing is stored yet.
     */
    public abstract String getSoundRepeat();

    /** Stores one of SOUND_REPEAT_ENUM's texts and has the service update its notifications. */
    public abstract void setSoundRepeat(String value);
}
