/*
 * Keeps a first-in, first-out queue of device events and turns at most one of them into an action
 * on each checkReporting() call. In test mode an emergency goes to the test screen. Otherwise it
 * becomes an EMERGENCY state-change request, but only if the cached user configuration allows
 * emergencies. Reporting runs only between enable() and reset() or release(). Every public method
 * is synchronized, so the queue and flags can be shared by the thread that reports events and the
 * thread that polls. MonitorStateUpdate separately passes monitor-centre state changes to the
 * callback as MONITORING and EMERGENCY updates.
 */
package com.application.aware.safetylink.core.sonim;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.LanneZaUIRequestsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.companion.MonitorCenterCallback;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import java.util.ArrayDeque;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Turns events of a companion device (band button, hardware SOS key) into requests to the
 * monitoring centre through its MonitorCenterCallback. In test mode the events are only shown
 * to the test screen. The owner calls checkReporting() periodically.
 */
public class MonitorCenterReporter {
    private static final String TAG = "MonitorCenterReporter";

    public enum DeviceEvents {
        EmergencyEvent
    }

    public enum UPDATE_ACTION {
        MONITORING,
        EMERGENCY
    }

    /**
     * Set by the constructor's inject call. It is read only in isEmergencyAllowed, to find the
     * login whose configuration applies.
     */
    @Inject
    @Named("user_data")
    SharedPreferences sharedPreferences;

    @Inject
    ConfigurationRepository configRepo;

    private final MonitorCenterCallback mCallback;
    /**
     * Events waiting for checkReporting(), in arrival order. ArrayDeque rejects null, so
     * reportDeviceEvent(null) throws NullPointerException.
     */
    private final ArrayDeque<DeviceEvents> mPendingEvents = new ArrayDeque<>();
    private boolean mEnabled;
    private boolean mTestMode;
    /**
     * Starts at INVALID, so the first non-null state with any other value always reaches the
     * callback.
     */
    private MONITOR_CENTER_STATE mMonitorState = MONITOR_CENTER_STATE.INVALID;

    public MonitorCenterReporter(Context context, MonitorCenterCallback callback) {
        ((MyApp) context.getApplicationContext()).getComponent().inject(this);
        mCallback = callback;
    }

    public synchronized void requestTestMode(boolean set) {
        mTestMode = set;
    }

    public synchronized void enable() {
        mEnabled = true;
    }

    /**
     * Stops reporting until enable(); with clearPending, events not yet reported are dropped.
     */
    public synchronized void reset(boolean clearPending) {
        mEnabled = false;
        if (clearPending) {
            mPendingEvents.clear();
        }
    }

    public synchronized void release() {
        reset(true);
        mTestMode = false;
    }

    /**
     * An event that happens while use is not allowed is dropped, not kept for a later sign-on.
     */
    public synchronized void reportDeviceEvent(DeviceEvents event) {
        // In test mode events are queued whatever the use permission says. checkReporting() checks
        // that permission again before it acts.
        if (mTestMode || mCallback.getIsUseAllowedMC()) {
            mPendingEvents.add(event);
        }
    }

    /**
     * Requests coming from the app screens are shown on the test screen while testing.
     */
    public synchronized void reportGuiEvent(CalAMP_Constants.ALONE_ACTION_TYPE action, LanneZaUIRequestsListener.RequestCause cause) {
        if (mTestMode) {
            mCallback.updateTestModeActivityStatus(action);
        }
    }

    public synchronized void checkReporting() {
        // While disabled or while use is not allowed, events stay queued. After reset(false) they
        // survive until the next enable().
        if (!mEnabled || mPendingEvents.isEmpty() || !mCallback.getIsUseAllowedMC()) {
            return;
        }
        // Only one event is taken per call, so three queued presses need three calls to be
        // handled.
        DeviceEvents event = mPendingEvents.poll();
        if (event == DeviceEvents.EmergencyEvent) {
            if (mTestMode) {
                mCallback.updateTestModeActivityStatus(CalAMP_Constants.ALONE_ACTION_TYPE.EMERGENCY);
            } else if (isEmergencyAllowed()) {
                Timber.tag(TAG).d("Device emergency");
                mCallback.requestApplicationStateChange(CalAMP_Constants.ALONE_ACTION_TYPE.EMERGENCY, "Companion SOS");
            }
        }
    }

    private boolean isEmergencyAllowed() {
        // With no stored login, the empty string is used as the lookup key.
        Configuration configuration = configRepo.getUserConfig(sharedPreferences.getString(UserOptions.USER_LOGIN, ""));
        // Boolean.TRUE.equals treats a null switch, one the server left out, as not allowed.
        return configuration != null && Boolean.TRUE.equals(configuration.getOptions().getEmergency());
    }

    public synchronized void MonitorStateUpdate(MonitorCenterState state) {
        // Repeats of the same state are ignored, so the callback sees only changes.
        if (state == null || state.monitorState == mMonitorState) {
            return;
        }
        mMonitorState = state.monitorState;
        mCallback.updateDeviceMC(UPDATE_ACTION.MONITORING, state.isOn());
        // For example, EMERGENCY sends MONITORING as state.isOn() and EMERGENCY true. A later
        // change to any other state sends EMERGENCY false.
        mCallback.updateDeviceMC(UPDATE_ACTION.EMERGENCY, mMonitorState == MONITOR_CENTER_STATE.EMERGENCY);
    }
}
