/*
 * Sends a general change message to the monitor center through the service and reports the outcome
 * to a SendGeneralMessageListener on the UI thread. send() queues the message, stores its id and
 * send time, and starts a daemon Timer that calls checkMonitorTimeout once a second.
 * transmitResult, receiveConfirm and the timeout each report their own result code to the
 * listener. Failures are shown in a Dialog_YesNoOK, and its answer comes back through
 * onDialogResult, which passes it on and then releases the context, service and listener. The
 * context must be an Activity, because every result is posted with runOnUiThread.
 */
package com.application.aware.safetylink.core.common;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.CalAMP_EventBasic;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.service.ScreenConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;

import java.util.Timer;
import java.util.TimerTask;

public class ActivitySendGeneralMessage implements DialogResultListener {

    /**
     * Result codes for the listener's sendResult. PROMPT_FATAL is also the dialog token, so a
     * dialog answer comes back to onDialogResult with transactionId 1.
     */
    public static final int RECEIVED_CONFIRM = 4;
    public static final int PROMPT_FATAL = 1;
    public static final int PROMPT_RETRY = 2;
    public static final int TRANSMIT_SUCCESS = 3;
    public static final int MONITOR_TIMEOUT = 5;
    //these are used to record return values
    public static final int RECEIVED_CONFIRM_ANSWER = RECEIVED_CONFIRM;
    public static final int TRANSMIT_SUCCESS_ANSWER = TRANSMIT_SUCCESS;
    public static final int MONITOR_TIMEOUT_ANSWER = MONITOR_TIMEOUT;
    private static final String TAG = "com.application.aware.safetylink.core.common.ActivitySendGeneralMessage";
    private static final boolean EnableLog = false;
    private SendGeneralMessageListener parentResultsListener;
    private Context myContext;
    private LanneZaService myLannezaService;
    private DelayedProgressDialog myProgressDialog;
    private Dialog_YesNoOK myDialog;
    private CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE requestedType;
    private CalAMP_Constants.ALONE_ACTION_TYPE requestedActionType;
    /**
     * Id the service returned for the queued message. -1 means nothing was sent, and 0 means
     * success was already reported, so any later transmitResult for that id no longer matches.
     */
    private int mSendMessageId;
    /**
     * Uptime from elapsedRealtime at the moment of sending. A value of 0 means nothing is pending,
     * and checkMonitorTimeout and receiveConfirm then do nothing.
     */
    private long mSendMessageTime;
    private Timer monTimeoutTimer;
    private long mMonitorResponseTimeout;
    private boolean isEnableTimer;

    public ActivitySendGeneralMessage(Context context, LanneZaService service, SendGeneralMessageListener parentResultsListener) {
        myContext = context;
        myLannezaService = service;
        this.parentResultsListener = parentResultsListener;

        mSendMessageId = -1;
        mMonitorResponseTimeout = 0;
        if (myLannezaService != null) {
            mMonitorResponseTimeout = myLannezaService.getMonitorTimeoutValue();
        }
        // A service value of 0, or no service at all, falls back to 9 * 60 * 1000 = 540000 ms.
        if (mMonitorResponseTimeout == 0)
            mMonitorResponseTimeout = 9 * 60 * 1000;   // 9 minutes
    }

    /**
     * Clears the pending send, closes any dialog without reporting and stops the checks. With
     * myContext null afterwards, send returns false.
     */
    public void cancel() {
        mSendMessageTime = 0;
        mSendMessageId = -1;

        if (myDialog != null) {
            myDialog.cancel();
            myDialog = null;
        }

        myContext = null;
        if (myLannezaService != null) {
            myLannezaService = null;
        }
        parentResultsListener = null;
        stopCheckTimer();
    }

    /**
     * Runs on the Timer thread. Example: with a 540000 ms timeout and a send at uptime 1000000, a
     * tick at 1540001 gives 540001 > 540000. It stops the timer, tells the service and reports
     * MONITOR_TIMEOUT. At exactly 540000 ms it is not yet timed out.
     */
    public boolean checkMonitorTimeout() {
        if (mSendMessageTime <= 0)
            return false;

        long now = SystemClock.elapsedRealtime();
        if (now - mSendMessageTime > mMonitorResponseTimeout) {
            stopCheckTimer();

            myLannezaService.ActivityDetectedMonitorTimeout();
            monitorTimedOut();

            return true;
        }
        return false;
    }

    /**
     * Provide the timeout result to the listener
     */
    private void monitorTimedOut() {
        // The cast needs myContext to be an Activity. Inside the runnable the listener is checked
        // again, because cancel may clear it before the runnable runs.
        Activity activity = (Activity) myContext;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (parentResultsListener == null)
                    return;

                parentResultsListener.sendResult(myLannezaService, myContext, MONITOR_TIMEOUT, requestedActionType, MONITOR_TIMEOUT_ANSWER);
            }
        });
    }

    /**
     * Received confirmation from Monitor Center
     */
    public void receiveConfirm(MonitorCenterState myMonitorCenterState) {
        // Confirmations for other action types, or after cancel, are ignored. A matching one stops
        // the timeout checks.
        if (mSendMessageTime > 0 && myMonitorCenterState.actionRequested == requestedActionType) {
            stopCheckTimer();
            Activity activity = (Activity) myContext;

            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (parentResultsListener == null)
                        return;

                    parentResultsListener.sendResult(myLannezaService, myContext, RECEIVED_CONFIRM, requestedActionType, RECEIVED_CONFIRM_ANSWER);
                }
            });
        }
    }

    /**
     * Returns true only when the service gives a positive id; the timeout checks start then. On a
     * non-positive id or an exception, which is recorded to Crashlytics, it shows a fatal OK
     * dialog and returns false, and the listener hears the outcome through onDialogResult.
     */
    public boolean send(CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE type, CalAMP_EventBasic message, boolean enableTimer) {
        if (myContext == null || myLannezaService == null)
            return false;

        isEnableTimer = enableTimer;
        requestedType = type;
        // The action type is fixed whatever type is given, so receiveConfirm matches only
        // confirmations for this action.
        requestedActionType = CalAMP_Constants.ALONE_ACTION_TYPE.SAFETY_ENABLE_DISABLE;
        //send message to monitor center
        mSendMessageId = -1;
        try {
            mSendMessageId = myLannezaService.ActivitySendGeneralMessageToServer(message);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (mSendMessageId > 0) {
            mSendMessageTime = SystemClock.elapsedRealtime();
            startCheckTimer();
            return true;
        }

        mSendMessageTime = 0;
        myDialog = new Dialog_YesNoOK(ActivitySendGeneralMessage.this, myContext);
        myDialog.adviseUser(myContext.getString(R.string.internal_condition),
                myContext.getString(R.string.exit_and_restart),
                Dialog_YesNoOK.DialogType.OK, PROMPT_FATAL, null);
        return false;
    }

    /**
     * Results with a non-positive id or another id are ignored. Success reports TRANSMIT_SUCCESS
     * and zeroes the id so that a repeat is dropped. Failure hides the listener's progress and
     * shows the reason in a fatal dialog. The timeout checks keep running until a confirmation or
     * a timeout.
     */
    public void transmitResult(final boolean result, int SendMessageId, final String reason) {
        if (SendMessageId <= 0 || mSendMessageId != SendMessageId)
            return;
        Activity activity = (Activity) myContext;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (parentResultsListener == null)
                    return;

                if (result) // if successful, then everything worked OK
                {
                    mSendMessageId = 0;
                    parentResultsListener.sendResult(myLannezaService, myContext, TRANSMIT_SUCCESS, requestedActionType, TRANSMIT_SUCCESS_ANSWER);
                } else {
                    parentResultsListener.showProgress(false);

                    showDialogWithResult(reason);

                }
            }
        });
    }

    /**
     * A negative duration uses the progressDialogDelay resource, 0 uses half of it, and a positive
     * duration is used as given. For a resource value of 2000, a duration of 0 gives 1000 ms. Any
     * running progress dialog is cancelled first.
     */
    private void startProgressDialog(String message, int duration) {
        int milliseconds = duration;
        if (milliseconds < 0) {
            milliseconds = myContext.getResources().getInteger(R.integer.progressDialogDelay);
        } else if (milliseconds == 0) {
            milliseconds = myContext.getResources().getInteger(R.integer.progressDialogDelay) / 2;
        }

        if (myProgressDialog != null) {
            myProgressDialog.cancel(true);
        }

        myProgressDialog = new DelayedProgressDialog(message, null, milliseconds, myContext);

        myProgressDialog.execute((Void) null, (Void) null, (Void) null);
    }

    private void stopProgressDialog() {
        if (myProgressDialog != null) {
            myProgressDialog.cancel(true);
            myProgressDialog = null;
        }
    }

    /**
     * The title format takes the SAFETY_TIMER code text, in 10-code form when the listener says it
     * is available. The enable or disable title is chosen by the flag that send stored.
     */
    private void showDialogWithResult(String reason) {
        myDialog = new Dialog_YesNoOK(this, myContext);

        String usedTitle;
        if (isEnableTimer)
            usedTitle = String.format(myContext.getString(R.string.error_title_enable), ScreenConstants.Codes.SAFETY_TIMER.toString(parentResultsListener.is10CodesAvailable()));
        else {
            usedTitle = String.format(myContext.getString(R.string.error_title_disable), ScreenConstants.Codes.SAFETY_TIMER.toString(parentResultsListener.is10CodesAvailable()));
        }

        myDialog.adviseUser(usedTitle, "\n" + reason,
                Dialog_YesNoOK.DialogType.OK, PROMPT_FATAL, null);
    }

    /**
     * Passes the button and token on with requestedType, not with the actionType argument, and
     * uses the context the dialog supplies. After that this object is finished.
     */
    @Override
    public void onDialogResult(int whichButton, int transactionId, Context context, CalAMP_Constants.ALONE_ACTION_TYPE actionType) {

        Activity activity = (Activity) context;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (parentResultsListener == null)
                    return;

                myDialog = null;

                parentResultsListener.sendResult(myLannezaService, context, whichButton, requestedType, transactionId);

                // After the dialog result, this object is finished: it stops the timeout checks and
                // drops all its references.
                mSendMessageTime = 0;
                stopCheckTimer();
                myContext = null;
                if (myLannezaService != null) {
                    myLannezaService = null;
                }
                parentResultsListener = null;
            }
        });
    }

    /**
     * A daemon timer, so it does not keep the process alive. The first check comes after 1 s and
     * then one every 1 s. If a timer already exists, none is added.
     */
    private void startCheckTimer() {
        if (monTimeoutTimer == null) {
            monTimeoutTimer = new Timer(true);
            monTimeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkMonitorTimeout();
                }
            }, 1000, 1000);
        }
    }

    /**
     * purge drops the cancelled task, and nulling the field lets startCheckTimer create a fresh
     * timer later.
     */
    private void stopCheckTimer() {
        if (monTimeoutTimer != null) {
            monTimeoutTimer.cancel();
            monTimeoutTimer.purge();
            monTimeoutTimer = null;
        }
    }
}
