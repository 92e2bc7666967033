/*
 * Holds the state of the companion, GPS, monitor and server indicators, plus whether the companion
 * indicator is shown and the last monitor response time. Every indicator starts as BAD and the
 * companion is hidden until a setter runs. Each setter stores its new value and returns true only
 * when the stored value differed, so a caller can tell from one call whether anything visible
 * changed. set() does the same for a whole snapshot at once, and the copy constructor produces
 * such a snapshot.
 */
package com.application.aware.safetylink.core;

import com.application.aware.safetylink.core.companion.IndicatorImageManager.IndicatorState;

public class IndicatorStatus {
    private IndicatorState companionStatus = IndicatorState.BAD;
    private IndicatorState gpsStatus = IndicatorState.BAD;
    private long monitorResponseTime;
    private IndicatorState monitorStatus = IndicatorState.BAD;
    private IndicatorState serverStatus = IndicatorState.BAD;
    private boolean showCompanion = false;

    public IndicatorStatus() {
    }

    /**
     * Copies the companion flag and the four indicator states from that; the monitor response time
     * keeps its default of 0.
     */
    public IndicatorStatus(IndicatorStatus that) {
        this.showCompanion = that.showCompanion;
        this.companionStatus = that.companionStatus;
        this.gpsStatus = that.gpsStatus;
        this.monitorStatus = that.monitorStatus;
        this.serverStatus = that.serverStatus;
    }

    /**
     * Returns true if the companion flag or any of the four states differs from that, then
     * overwrites all five unconditionally; the monitor response time is not compared or copied.
     */
    public boolean set(IndicatorStatus that) {
        boolean changed = false;
        if (!(this.showCompanion == that.showCompanion && this.companionStatus == that.companionStatus && this.gpsStatus == that.gpsStatus && this.monitorStatus == that.monitorStatus && this.serverStatus == that.serverStatus)) {
            changed = true;
        }
        this.showCompanion = that.showCompanion;
        this.companionStatus = that.companionStatus;
        this.gpsStatus = that.gpsStatus;
        this.monitorStatus = that.monitorStatus;
        this.serverStatus = that.serverStatus;
        return changed;
    }

    public boolean ShowCompanion() {
        return this.showCompanion;
    }

    public IndicatorState statusOfCompanion() {
        return this.companionStatus;
    }

    public IndicatorState statusOfGPS() {
        return this.gpsStatus;
    }

    public IndicatorState statusOfMON() {
        return this.monitorStatus;
    }

    public IndicatorState statusOfSVR() {
        return this.serverStatus;
    }

    public long responseTimeMON() {
        return this.monitorResponseTime;
    }

    public boolean setStatusOfGPS(IndicatorState status) {
        // Enum constants are singletons, so != is an identity comparison of states; setting BAD
        // over BAD returns false.
        boolean changed = this.gpsStatus != status;
        this.gpsStatus = status;
        return changed;
    }

    public boolean setStatusOfMON(IndicatorState status, long monitorResponseTime) {
        boolean changed = this.monitorStatus != status;
        this.monitorStatus = status;
        // The response time is stored on every call but does not count as a change; only a
        // different state makes this return true.
        this.monitorResponseTime = monitorResponseTime;
        return changed;
    }

    public boolean setStatusOfSVR(IndicatorState status) {
        boolean changed = this.serverStatus != status;
        this.serverStatus = status;
        return changed;
    }

    public boolean setShowCompanion(boolean status) {
        boolean changed = this.showCompanion != status;
        this.showCompanion = status;
        return changed;
    }

    public boolean setStatusOfCompanion(IndicatorState status) {
        boolean changed = this.companionStatus != status;
        this.companionStatus = status;
        return changed;
    }
}
