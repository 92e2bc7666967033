/*
 * Keeps the band's connection state in atomic fields so the connection thread and the driver
 * callbacks can each read and update a value without locking; the fields are package-private, so
 * only classes in this package use them directly.
 */
package com.application.aware.safetylink.core.companion;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Band connection state shared between FitkatThread and the driver callbacks.
 */
public class FitkatState {
    /**
     * Each status pairs a label with an indicator state; only ACTIVE shows GOOD, the start-up,
     * connecting and restarting states show ACTIVE, and only FAILED has isAlarm set.
     */
    public enum Status {
        STARTUP("Starting", IndicatorImageManager.IndicatorState.ACTIVE, false),
        CONNECTING("Connecting", IndicatorImageManager.IndicatorState.ACTIVE, false),
        CONNECTED("Connected", IndicatorImageManager.IndicatorState.ACTIVE, false),
        ACTIVE("Active", IndicatorImageManager.IndicatorState.GOOD, false),
        RESTARTING("Restarting", IndicatorImageManager.IndicatorState.ACTIVE, false),
        SUSPENDED("Disabled", IndicatorImageManager.IndicatorState.BAD, false),
        FAILED("Failed", IndicatorImageManager.IndicatorState.BAD, true),
        STOPPING("Stopping", IndicatorImageManager.IndicatorState.BAD, false),
        STOPPED("Stopped", IndicatorImageManager.IndicatorState.BAD, false);

        public final String label;
        public final IndicatorImageManager.IndicatorState indicatorState;
        /** A change to this status raises the companion fault notification. */
        public final boolean isAlarm;

        Status(String label, IndicatorImageManager.IndicatorState indicatorState, boolean isAlarm) {
            this.label = label;
            this.indicatorState = indicatorState;
            this.isAlarm = isAlarm;
        }
    }

    /**
     * Holds null until the first status is set; statusReason likewise starts null.
     */
    final AtomicReference<Status> status = new AtomicReference<>();
    final AtomicReference<String> statusReason = new AtomicReference<>();
    /** Address of the last connected band. */
    final AtomicReference<String> fitkatId = new AtomicReference<>();
    /**
     * Starts null, like fitkatId, until a band is known.
     */
    final AtomicReference<String> fitkatName = new AtomicReference<>();
    /** Battery charge in percent, -1 while unknown. */
    final AtomicInteger fitkatBatteryCharge = new AtomicInteger(-1);
    final AtomicBoolean fitkatPowerDown = new AtomicBoolean(false);
}
