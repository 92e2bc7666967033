/*
 * Runs a polling thread that registers itself as a Sonim key listener on the service and enables a
 * MonitorCenterReporter. It then calls checkReporting() every 500 ms until StopFlag is set or the
 * thread is interrupted, and afterwards unregisters and releases the reporter. An SOS key-down
 * action reaching the listener is queued as an emergency event. The thread also serves as the
 * reporter's MonitorCenterCallback: queries and requests are passed to the service callback, and
 * the display and device update calls are ignored.
 */
package com.application.aware.safetylink.core.sonim;

import android.content.Context;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.companion.CompanionDeviceCallback;
import com.application.aware.safetylink.core.companion.FitkatDevice;
import com.application.aware.safetylink.core.companion.MonitorCenterCallback;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.service.LanneZaSonimKeyListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * Reports the SOS key of Sonim phones to the monitoring centre, like the band's SOS button.
 */
public class SonimThread extends Thread implements LanneZaSonimKeyListener, MonitorCenterCallback {
    private static final String TAG = "SonimThread";
    private static final String SOS_KEY_DOWN = "com.sonim.intent.action.SOS_KEY_DOWN";
    /**
     * Milliseconds. A queued SOS press waits up to about this long before checkReporting() handles
     * it.
     */
    private static final long SLEEP_INTERVAL = 500;

    /**
     * Another thread sets this to stop the loop. It is checked once per pass, so stopping can take
     * up to one sleep interval unless the thread is also interrupted.
     */
    public AtomicBoolean StopFlag = new AtomicBoolean(false);

    private final CompanionDeviceCallback callbackToService;
    private final LanneZaService lannezaService;
    private final MonitorCenterReporter monitorCenterReporter;

    public SonimThread(Context context, CompanionDeviceCallback callback, LanneZaService service) {
        super.setName("slSonimThread");
        callbackToService = callback;
        lannezaService = service;
        monitorCenterReporter = new MonitorCenterReporter(context, this);
    }

    @Override
    public void run() {
        // Key presses are seen only while run() is executing. Anything before start() or after the
        // loop ends is not received.
        lannezaService.addLanneZaSonimKeyListener(this);
        monitorCenterReporter.enable();
        try {
            while (!StopFlag.get()) {
                monitorCenterReporter.checkReporting();
                Thread.sleep(SLEEP_INTERVAL);
            }
        } catch (InterruptedException e) {
            Timber.tag(TAG).d("Interrupted");
        }
        lannezaService.removeLanneZaSonimKeyListener(this);
        // release() drops any unreported events and clears test mode.
        monitorCenterReporter.release();
    }

    @Override
    public void updateKeyReceived(String key) {
        // Calling equals on the constant also copes with a null key. Any action other than
        // key-down is ignored.
        if (SOS_KEY_DOWN.equals(key)) {
            monitorCenterReporter.reportDeviceEvent(MonitorCenterReporter.DeviceEvents.EmergencyEvent);
        }
    }

    @Override
    public MONITOR_CENTER_STATE getCurrentMonitorStateMC() {
        return callbackToService.getCurrentMonitorState();
    }

    @Override
    public boolean getIsUseAllowedMC() {
        return callbackToService.getIsUseAllowed();
    }

    @Override
    public boolean getIsMonitoringOnMC() {
        return callbackToService.getIsMonitoringOn();
    }

    @Override
    public void transmittedMessageErrorMC(boolean cancel) {
    }

    @Override
    public boolean requestApplicationStateChange(CalAMP_Constants.ALONE_ACTION_TYPE subType, String message) {
        // The service's answer is returned, but MonitorCenterReporter does not use it.
        return callbackToService.requestApplicationStateChange(subType, message);
    }

    @Override
    public int requestSendMessageToServerMC(CalAMP_Constants.ALONE_ACTION_TYPE type, List<ParameterPair> parameters) {
        return callbackToService.requestSendMessageToServer(type, parameters);
    }

    /**
     * Monitor-state updates sent by the reporter have no effect here.
     */
    @Override
    public void updateDeviceMC(MonitorCenterReporter.UPDATE_ACTION action, boolean value) {
    }

    @Override
    public void updateTestModeActivityStatus(CalAMP_Constants.ALONE_ACTION_TYPE request) {
    }

    @Override
    public void updateNotificationMessage(FitkatDevice.NotificationMessageType type) {
    }
}
