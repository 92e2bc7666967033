package com.application.aware.safetylink.core.common;

import android.content.Context;
import android.os.SystemClock;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.service.LanneZaService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Sends an action request to the monitor center and reports the transmit result, the confirmation
 * or a timeout through SendMessageListener. Unlike ActivitySendGeneralMessage, this class shows no
 * dialogs and calls the listener on the calling thread.
 */
public class ActivitySendMessage {

    public static final int RECEIVED_CONFIRM = 4;
    public static final int PROMPT_FATAL = 1;
    public static final int PROMPT_RETRY = 2;
    public static final int TRANSMIT_SUCCESS = 3;
    public static final int MONITOR_TIMEOUT = 5;
    //these are used to record return values
    public static final int RECEIVED_CONFIRM_ANSWER = RECEIVED_CONFIRM;
    public static final int TRANSMIT_SUCCESS_ANSWER = TRANSMIT_SUCCESS;
    public static final int MONITOR_TIMEOUT_ANSWER = MONITOR_TIMEOUT;
    private static final boolean EnableLog = false;
    private static final String TAG = "ActivitySendMessage";

    SendMessageListener sendMessageListener;
    CalAMP_Constants.ALONE_ACTION_TYPE requestedActionType;
    private LanneZaService myLannezaService;
    private int SendMessageId;
    private long sendMessageTime;
    private Timer monTimeoutTimer;
    private long monitorResponseTimeout;

    public ActivitySendMessage(LanneZaService service, SendMessageListener sendMessageListener, Context context) {
        myLannezaService = service;
        this.sendMessageListener = sendMessageListener;

        // A value of -1 means no message is pending, so TransmitResult ignores every id at first.
        SendMessageId = -1;
        monitorResponseTimeout = 0;
        if (myLannezaService != null) {
            monitorResponseTimeout = myLannezaService.getMonitorTimeoutValue();
        }

        // A zero timeout from the service falls back to 540000 ms, which is 9 minutes.
        if (monitorResponseTimeout == 0)
            monitorResponseTimeout = 9 * 60 * 1000;   // 9 minutes
    }

    public void Cancel() {
        sendMessageTime = 0;

        myLannezaService = null;
        sendMessageListener = null;

        stopCheckTimer();
    }

    /**
     * Check whether the Monitor Center response has timed out
     */
    private boolean checkMonitorTimeout() {
        // This runs on the timer thread. A send time of zero means nothing is pending or the
        // object was cancelled.
        if (sendMessageTime <= 0)
            return false;

        long now = SystemClock.elapsedRealtime();
        // With the 7 s check period, a timeout is noticed up to about 7 s after it passes.
        if (now - sendMessageTime > monitorResponseTimeout) {
            stopCheckTimer();

            if (myLannezaService != null)
                myLannezaService.ActivityDetectedMonitorTimeout();
            if (sendMessageListener != null)
                sendMessageListener.sendResult(MONITOR_TIMEOUT, requestedActionType, MONITOR_TIMEOUT_ANSWER);

            return true;
        }
        return false;
    }

    /**
     * Received confirmation from Monitor Center
     */
    public void ReceiveConfirm(MonitorCenterState myMonitorCenterState) {
        if (myMonitorCenterState.actionRequested != requestedActionType)
            return;

        // A matching confirmation stops the timeout checks.
        stopCheckTimer();
        if (sendMessageListener != null)
            sendMessageListener.sendResult(RECEIVED_CONFIRM, requestedActionType, RECEIVED_CONFIRM_ANSWER);
    }

    public void ReceiveConfirm(CalAMP_Constants.ALONE_ACTION_TYPE type) {
        if (type != requestedActionType)
            return;

        stopCheckTimer();
        if (sendMessageListener != null)
            sendMessageListener.sendResult(RECEIVED_CONFIRM, requestedActionType, RECEIVED_CONFIRM_ANSWER);
    }

    /**
     * Send the particular request
     */
    public boolean Send(CalAMP_Constants.ALONE_ACTION_TYPE request, List<ParameterPair> parms) {
        // Returns false without calling the listener when the object is cancelled or has no
        // service.
        if (sendMessageListener == null || myLannezaService == null)
            return false;

        requestedActionType = request;
        //send message to monitor center
        SendMessageId = -1;
        try {
            SendMessageId = myLannezaService.ActivitySendMessageToServer(request, parms);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            Timber.tag(TAG).d("Failed to send message to server: %s", ex.toString());
        }

        // if message queued properly
        if (SendMessageId > 0) {
            // record current time in order to check if timeout has occurred
            sendMessageTime = SystemClock.elapsedRealtime();

            // begin methodically checking to see if monitor center has responded yet
            startCheckTimer();

            // log how much time is currently left in the safety timer
            MonitorCenterState curState = myLannezaService.GetCurrentMonitorState();
            // This uses wall-clock time, because the state holds an absolute time, unlike the
            // elapsedRealtime used for timeouts.
            long safetyTime = curState.getTimeMs(MONITOR_CENTER_STATE.SAFETY_TIMER) - System.currentTimeMillis();
            Timber.tag("SendMessageId").i("%s safetyTime=%s", String.valueOf(SendMessageId), Utilities.formatInterval(safetyTime));

            return true;
        }

        // otherwise, report a fatal error to the listener
        sendMessageTime = 0;
        Timber.tag(TAG).d("FATAL: Internal Condition.Please exit and restart the application");

        // A queue failure is reported with the MONITOR_TIMEOUT code and PROMPT_FATAL as the
        // answer.
        if (sendMessageListener != null)
            sendMessageListener.sendResult(MONITOR_TIMEOUT, requestedActionType, PROMPT_FATAL);
        return false;
    }

    /**
     * Result of transmission
     */
    public void TransmitResult(boolean result, int SendMessageId, String errorMessage) {
        if (SendMessageId <= 0 || this.SendMessageId != SendMessageId)  // if message ID doesn't match what's expected
            return; // don't do anything.

        if (result) // if successful, then everything worked OK
        {
            this.SendMessageId = 0; // set SendMessageId to 0 to prevent subsequent results

            if (sendMessageListener != null)
                sendMessageListener.sendResult(TRANSMIT_SUCCESS, requestedActionType, TRANSMIT_SUCCESS_ANSWER);
        } else {
            if (sendMessageListener != null)
                sendMessageListener.onTransmitFailed(requestedActionType, errorMessage);
        }
    }

    /**
     * Start methodically checking for results received from Monitor Center
     */
    private void startCheckTimer() {
        if (monTimeoutTimer == null) {
            monTimeoutTimer = new Timer(true);
            // The first check runs after 1 s and then every 7 s.
            monTimeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkMonitorTimeout();
                }
            }, 1000, 7000);
        }
    }

    /**
     * Stop checking for results received from Monitor Center
     */
    private void stopCheckTimer() {
        if (monTimeoutTimer != null) {
            monTimeoutTimer.cancel();
            monTimeoutTimer.purge();
            monTimeoutTimer = null;
        }
    }
}
