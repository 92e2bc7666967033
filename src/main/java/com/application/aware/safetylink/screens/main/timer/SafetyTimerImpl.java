/*
 * Drives the on-screen safety, assist, emergency, till-emergency, hazard and sign-off timers from
 * a SafetyTimerContext, and runs the confirmed enable/disable request for the safety timer. Each
 * running timer has one periodic TimerTask on a shared java.util.Timer, kept in mTaskMap under a
 * message id; every second it posts a runnable to the main-thread Handler, which fans out to
 * weakly held listener sets. bindService must come first: it sets the context and marks the
 * instance bound, and most start, stop and update methods do nothing while unbound. An
 * enable/disable starts in onClick_SafetyTime, becomes a pending ActivitySendGeneralMessage in
 * onDialogResult, and is settled by onCommunicationsTransmitResult, onCommunicationsSignalService
 * and sendResult, which clear the pending message, unblock clicks and notify listeners.
 */
package com.application.aware.safetylink.screens.main.timer;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.CalAMP_GenericChangeInfo;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.ActivitySendGeneralMessage;
import com.application.aware.safetylink.core.common.Dialog_YesNoOK;
import com.application.aware.safetylink.core.common.SendGeneralMessageListener;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import javax.inject.Named;

import timber.log.Timber;

public class SafetyTimerImpl implements SafetyTimer,
        SendGeneralMessageListener {
    private static final String TAG = "SafetyTimerImpl";

    /**
     * Ids used as keys in mTaskMap, one periodic task per id; scheduling under an id that already
     * has a task replaces that task.
     */
    private static final int    MSG_UPDATE_TIME                 = 0;
    private static final int    MSG_UPDATE_ASSIST               = 1;
    private static final int    MSG_UPDATE_EMERGENCY            = 2;
    private static final int    MSG_UPDATE_HAZARD               = 3;
    private static final int    MSG_UPDATE_TILL_EMERGENCY       = 4;
    private static final int    MSG_UPDATE_SIGNOFF_TIME         = 5;

    /**
     * Period of every refresh task; tasks start with zero delay, so the first refresh is queued at
     * once.
     */
    private static final int    UPDATE_RATE_MS                  = 1000;

    /**
     * Function codes passed to onDialogResult to tell which confirmation was answered; the
     * PROMPT_RETRY path in sendResult reuses them to resend the same request.
     */
    public static final int     PROMPT_AREYOUSURE_DISABLE_SAFETY  = 50;
    public static final int     PROMPT_AREYOUSURE_ENABLE_SAFETY   = 51;

    private final Context mContext;
    /**
     * Each listener set is backed by a WeakHashMap, so a listener that is never removed does not
     * keep its object from being garbage collected; membership follows the listener's equals and
     * hashCode.
     */
    private final Set<UIUpdatesListener> mUIUpdatesListeners = Collections.newSetFromMap(new WeakHashMap<UIUpdatesListener, Boolean>());

    private final Set<OnSafetyTimeClickListener> mOnSafetyTimeClickListeners = Collections.newSetFromMap(new WeakHashMap<OnSafetyTimeClickListener, Boolean>());
    private final Set<SafetyTimerUIUpdatesListener> mSafetyTimerUIUpdatesListeners = Collections.newSetFromMap(new WeakHashMap<SafetyTimerUIUpdatesListener, Boolean>());
    private final Set<AssistTimerUIUpdatesListener> mAssistTimerUIUpdatesListeners = Collections.newSetFromMap(new WeakHashMap<AssistTimerUIUpdatesListener, Boolean>());
    private final Set<EmergencyTimerUIUpdatesListener> mEmergencyTimerUIUpdatesListeners = Collections.newSetFromMap(new WeakHashMap<EmergencyTimerUIUpdatesListener, Boolean>());
    private final Set<HazardTimerUIUpdatesListener> mHazardTimerUIUpdatesListeners = Collections.newSetFromMap(new WeakHashMap<HazardTimerUIUpdatesListener, Boolean>());
    private final Set<MonitorStatusListener> mMonitorStatusListeners = Collections.newSetFromMap(new WeakHashMap<MonitorStatusListener, Boolean>());
    private final Set<SignOffStatusUpdatesListener> mSignOffStatusUpdatesListeners = Collections.newSetFromMap(new WeakHashMap<SignOffStatusUpdatesListener, Boolean>());
    /**
     * Passed to the context's safety start, stop and set-start calls; userSharedPreferences is
     * read only by is10CodesAvailable.
     */
    private final SharedPreferences mSafetySharedPreferences;

    private final SharedPreferences userSharedPreferences;

    /**
     * Guards the two pending send-message fields below across the click, dialog and communications
     * callbacks.
     */
    private final Object messageLock = new Object();

    /**
     * Pending disable and enable requests; null means no request of that kind is in flight, and
     * onClick_SafetyTime proceeds only when both are null.
     */
    private ActivitySendGeneralMessage safetyTimerDisableSendMessage    = null;
    private ActivitySendGeneralMessage safetyTimerEnableSendMessage     = null;

    /**
     * True from the moment a click starts an enable/disable flow until a No answer, a confirmed
     * result, a fatal or timeout result, or a state that is neither valid nor disabled clears it;
     * while true, further clicks are ignored.
     */
    private boolean safetyTimeEDRunning = false;

    /**
     * Bound to the main looper, so every listener callback posted by a timer task runs on the main
     * thread rather than the Timer thread.
     */
    private final Handler   mHandler = new Handler (Looper.getMainLooper());
    private final HashMap<Integer, TimerTask> mTaskMap = new HashMap<Integer, TimerTask>();
    /**
     * One Timer thread, created in the constructor, runs all periodic and one-shot tasks of this
     * instance.
     */
    private final Timer     mTimer;

    /**
     * Gate for almost every timer operation and UI update; set and cleared only through
     * mConnection.
     */
    private boolean         mServiceBound;
    private SafetyTimerContext mSafetyTimerContext;


    /**
     * Called directly by bindService and unbindService with null arguments; neither callback reads
     * its parameters.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Service bound");
            }
            // Set before the sign-off task is scheduled, because updateSignOffStatus and
            // stopSafetyTimer both do nothing while this is false.
            mServiceBound = true;

            // The sign-off refresh ticks every second for the whole bound lifetime, whatever other
            // timers run, and is cancelled only in unbindService.
            scheduleTask(MSG_UPDATE_SIGNOFF_TIME, new UIUpdateTimerTask(mHandler, () -> {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Timber.tag(TAG).v("updating signoff time");
                }
                updateSignOffStatus();
            }));

            if (!mSafetyTimerContext.isSafetyTimerRunning()) {
                stopSafetyTimer();
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Service disconnect");
            }
            mServiceBound = false;
        }
    };

    /**
     * Only stores the dependencies and creates the Timer; no task runs until bindService is
     * called.
     */
    public SafetyTimerImpl(Context context,
                           @Named("timer") SharedPreferences safetySharedPreferences,
                           @Named("user_data") SharedPreferences userSharedPreferences) {
        mContext = context;
        mSafetySharedPreferences = safetySharedPreferences;
        this.userSharedPreferences = userSharedPreferences;
        mTimer = new Timer();
    }

    /**
     * The context is stored before onServiceConnected runs, because that callback reads
     * mSafetyTimerContext; a second call reschedules the sign-off task, and scheduleTask cancels
     * the earlier one under the same id.
     */
    @Override
    public void bindService(SafetyTimerContext context) {
        mSafetyTimerContext = context;
        mConnection.onServiceConnected(null, null);
    }

    /**
     * stopSafetyTimer runs first, while mServiceBound is still true, because it does nothing once
     * unbound.
     */
    @Override
    public void unbindService() {
        stopSafetyTimer();
        if (mServiceBound) {
            cancelTask(MSG_UPDATE_SIGNOFF_TIME);
            mConnection.onServiceDisconnected(null);
        }
    }

    /**
     * Monitor status events reach listeners whether or not the instance is bound.
     */
    @Override
    public void onSignOnStatusChanged() {
        for (MonitorStatusListener listener : mMonitorStatusListeners) {
            listener.onSignOnStatusChanged();
        }
    }

    @Override
    public void onMonitorCenterStateChanged(MONITOR_CENTER_STATE state) {
        for (MonitorStatusListener listener : mMonitorStatusListeners) {
            listener.onMonitorCenterStateChanged(state);
        }
    }

    @Override
    public void addSafetyTimerUIUpdatesListener(SafetyTimerUIUpdatesListener listener) {
        mSafetyTimerUIUpdatesListeners.add(listener);
    }

    @Override
    public void removeSafetyTimerUIUpdatesListener(SafetyTimerUIUpdatesListener listener) {
        mSafetyTimerUIUpdatesListeners.remove(listener);
    }

    /**
     * This and the update helpers below re-check mServiceBound because they run later, from a
     * posted runnable; a runnable posted just before an unbind then reaches no listener.
     */
    private void updateUISafetyTimerManuallyStopped() {
        if (mServiceBound) {
            for (SafetyTimerUIUpdatesListener listener : mSafetyTimerUIUpdatesListeners) {
                listener.onSafetyTimerManuallyStopped();
            }
        }
    }

    private void updateUISafetyTimer() {
        if (mServiceBound) {
            for (SafetyTimerUIUpdatesListener listener : mSafetyTimerUIUpdatesListeners) {
                listener.updateUISafetyTimer();
            }
        }
    }

    private void updateUISafetyTimerEnabledState(boolean enabled) {
        if (mServiceBound) {
            for (SafetyTimerUIUpdatesListener listener : mSafetyTimerUIUpdatesListeners) {
                listener.updateUISafetyTimerEnabledState(enabled);
            }
        }
    }

    /**
     * The assist time is read from the context once per listener, at the moment each listener is
     * called.
     */
    private void updateUIAssistTimer() {
        if (mServiceBound) {
            for (AssistTimerUIUpdatesListener listener : mAssistTimerUIUpdatesListeners) {
                listener.updateUIAssistTimer(mSafetyTimerContext.getAssistTime());
            }
        }
    }

    private void updateUIEmergencyTimer() {
        if (mServiceBound) {
            for (EmergencyTimerUIUpdatesListener listener : mEmergencyTimerUIUpdatesListeners) {
                listener.updateUIEmergencyTimer(mSafetyTimerContext.getEmergencyTime());
            }
        }
    }

    private void updateUIHazardTimer() {
        if (mServiceBound) {
            for (HazardTimerUIUpdatesListener listener : mHazardTimerUIUpdatesListeners) {
                listener.updateUIHazardTimer();
            }
        }
    }

    /**
     * Returns true only while bound, while the context reports the till-emergency timer running,
     * and while the remaining time is above zero; e.g. a tick that reads 0 still sends 0 to
     * listeners, then returns false so the caller cancels the task.
     */
    private boolean updateUITillEmergencyTimer() {
        boolean timerRunning = false;

        if (mServiceBound && mSafetyTimerContext.isTillEmergencyTimerRunning()) {
            long time = mSafetyTimerContext.getTillEmergencyTime();

            for (EmergencyTimerUIUpdatesListener listener : mEmergencyTimerUIUpdatesListeners) {
                listener.updateUITillEmergencyTimer(time);
            }

            if (time > 0) {
                timerRunning = true;
            }
        }

        return timerRunning;
    }

    private void updateSignOffStatus() {
        if (mServiceBound) {
            for (SignOffStatusUpdatesListener listener : mSignOffStatusUpdatesListeners) {
                listener.onSignOffStatusUpdate();
            }
        }
    }

    /**
     * Both notification helpers route the text to showSnackBarNotification on every UI listener,
     * with no bound check.
     */
    private void showUiNotification(String text) {
        for(UIUpdatesListener listener : mUIUpdatesListeners){
            listener.showSnackBarNotification(text);
        }
    }

    private void showCenteredUiNotification(String text) {
        for(UIUpdatesListener listener : mUIUpdatesListeners){
            listener.showSnackBarNotification(text);
        }
    }

    /**
     * No bound check: these getters read mSafetyTimerContext directly, so bindService must have
     * set it first.
     */
    @Override
    public long getStartTimeMs() {
        return mSafetyTimerContext.getStartSafetyTimeMillis();
    }

    @Override
    public long getHazardStartTimeMs() {
        return mSafetyTimerContext.getStartHazardTimeMillis();
    }

    /**
     * Writes through the safety preferences; the call is silently dropped while unbound.
     */
    @Override
    public void setStartSafetyTimeMillisToCurrentTime() {
        if (mServiceBound) {
            mSafetyTimerContext.setStartSafetyTimeMillisToCurrentTime(mSafetySharedPreferences);
        }
    }

    @Override
    public void updateStartHazardTimeMillisToCurrentTime() {
        if (mServiceBound) {
            mSafetyTimerContext.updateStartHazardTimeMillisToCurrentTime();
        }
    }

    @Override
    public void removeStartAssistTimeMillis() {
        if (mServiceBound) {
            mSafetyTimerContext.removeStartAssistTimeMillis();
        }
    }

    /**
     * Returns false without scheduling anything when unbound or when the assist timer already
     * runs; otherwise the result comes from the context's startAssistTimer.
     */
    @Override
    public boolean startAssistTimer() {
        if (mServiceBound && !mSafetyTimerContext.isAssistTimerRunning()) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Starting assist timer");
            }
            scheduleTask(MSG_UPDATE_ASSIST, new UIUpdateTimerTask(mHandler, () -> {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Timber.tag(TAG).v("updating assist time");
                }
                updateUIAssistTimer();
            }));
            return mSafetyTimerContext.startAssistTimer();
        } else {
            return false;
        }
    }

    /**
     * Cancels the refresh task whether or not the timer runs; cancelTask ignores an id with no
     * task.
     */
    @Override
    public boolean stopAssistTimer() {
        if (mServiceBound) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Stopping assist timer");
            }
            cancelTask(MSG_UPDATE_ASSIST);
            return mSafetyTimerContext.stopAssistTimer();
        } else {
            return false;
        }
    }

    /**
     * The millis value goes only to the context; the refresh task below stops itself when the
     * countdown ends.
     */
    @Override
    public boolean startTillEmergencyTimer(long millis) {
        if (mServiceBound && !mSafetyTimerContext.isTillEmergencyTimerRunning()) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Starting till emergency timer");
            }
            Timber.tag("EEEEEEEM").e("Starting till emergency timer");
            scheduleTask(MSG_UPDATE_TILL_EMERGENCY, new UIUpdateTimerTask(mHandler, () -> {

                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Timber.tag(TAG).v("updating till emergency time");
                }
                // Runs on the main thread; once the helper returns false (unbound, stopped, or
                // reached zero), the task removes and cancels itself so no further ticks are
                // posted.
                if (!updateUITillEmergencyTimer()) {
                    cancelTask(MSG_UPDATE_TILL_EMERGENCY);
                }
            }));
            return mSafetyTimerContext.startTillEmergencyTimer(millis);
        } else {
            return false;
        }
    }

    @Override
    public boolean stopTillEmergencyTimer() {
        if (mServiceBound) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Stopping till emergency timer");
            }
            cancelTask(MSG_UPDATE_TILL_EMERGENCY);
            return mSafetyTimerContext.stopTillEmergencyTimer();
        } else {
            return false;
        }
    }

    @Override
    public boolean startEmergencyTimer() {
        if (mServiceBound && !mSafetyTimerContext.isEmergencyTimerRunning()) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Starting emergency timer");
            }
            scheduleTask(MSG_UPDATE_EMERGENCY, new UIUpdateTimerTask(mHandler, () -> {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Timber.tag(TAG).v("updating emergency time");
                }
                updateUIEmergencyTimer();
            }));
            return mSafetyTimerContext.startEmergencyTimer();
        } else {
            return false;
        }
    }

    @Override
    public boolean stopEmergencyTimer() {
        if (mServiceBound) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Stopping emergency timer");
            }
            cancelTask(MSG_UPDATE_EMERGENCY);
            return mSafetyTimerContext.stopEmergencyTimer();
        } else {
            return false;
        }
    }

    /**
     * millis acts only as a switch here: 0 or TIME_DISABLED shows the timer as disabled and stops
     * the hazard timer, any other value starts the context's hazard timer without passing millis
     * on; e.g. millis 0 yields false even when the stop succeeds.
     */
    @Override
    public boolean startHazardTimer(long millis) {
        if (mServiceBound) {
            if(millis == 0 || millis == MonitorCenterState.TIME_DISABLED) {
                updateUISafetyTimerEnabledState(false);
                stopHazardTimer();
            }else{
                if(!mSafetyTimerContext.isHazardTimerRunning()) {
                    if (Log.isLoggable(TAG, Log.VERBOSE)) {
                        Timber.tag(TAG).v("Starting hazard timer");
                    }
                    scheduleTask(MSG_UPDATE_HAZARD, new UIUpdateTimerTask(mHandler, this::updateUIHazardTimer));
                    return mSafetyTimerContext.startHazardTimer();
                }else{
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the assist and emergency stops, this one requires the hazard timer to be running, so
     * its refresh task stays in place if the context already reports it stopped.
     */
    @Override
    public boolean stopHazardTimer() {
        if (mServiceBound && mSafetyTimerContext.isHazardTimerRunning()) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Stopping hazard timer");
            }
            cancelTask(MSG_UPDATE_HAZARD);
            return mSafetyTimerContext.stopHazardTimer();
        } else {
            return false;
        }
    }

    @Override
    public void addEmergencyTimerUIUpdatesListener(EmergencyTimerUIUpdatesListener listener) {
        mEmergencyTimerUIUpdatesListeners.add(listener);
    }

    @Override
    public void removeEmergencyTimerUIUpdatesListener(EmergencyTimerUIUpdatesListener listener) {
        mEmergencyTimerUIUpdatesListeners.remove(listener);
    }

    @Override
    public void addHazardTimerUIUpdatesListener(HazardTimerUIUpdatesListener listener) {
        mHazardTimerUIUpdatesListeners.add(listener);
    }

    @Override
    public void removeHazardTimerUIUpdatesListener(HazardTimerUIUpdatesListener listener) {
        mHazardTimerUIUpdatesListeners.remove(listener);
    }

    @Override
    public void addMonitorStatusListener(MonitorStatusListener listener) {
        mMonitorStatusListeners.add(listener);
    }

    @Override
    public void removeMonitorStatusListener(MonitorStatusListener listener) {
        mMonitorStatusListeners.remove(listener);
    }

    /**
     * These four helpers fan click-flow actions out to every OnSafetyTimeClickListener, with no
     * bound check.
     */
    private void onPlayPauseButtonClicked(boolean shouldAutosign) {
        for(OnSafetyTimeClickListener listener : mOnSafetyTimeClickListeners){
            listener.onPlayPauseButtonClicked(shouldAutosign);
        }
    }

    private void toggleProgress(boolean show) {
        for(OnSafetyTimeClickListener listener : mOnSafetyTimeClickListeners){
            listener.toggleProgress(show);
        }
    }

    private void disableSafetyTimer() {
        for(OnSafetyTimeClickListener listener : mOnSafetyTimeClickListeners){
            listener.disableSafetyTime();
        }
    }

    private void enableSafetyTimer() {
        for(OnSafetyTimeClickListener listener : mOnSafetyTimeClickListeners){
            listener.enableSafetyTime();
        }
    }

    @Override
    public void startSafetyTimer(long millis) {
        // TIME_DISABLED marks a safety time that was switched off
        if (millis == MonitorCenterState.TIME_DISABLED) {
            stopSafetyTimer();
            updateUISafetyTimerManuallyStopped();
        } else if (millis == 0){
            if(!mSafetyTimerContext.isHazardTimerRunning()) {
                updateUISafetyTimerEnabledState(false);
            }
            stopSafetyTimer();
        } else if (mServiceBound && !mSafetyTimerContext.isSafetyTimerRunning()) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Starting safety timer");
            }
            mSafetyTimerContext.startSafetyTimer(mSafetySharedPreferences);
            scheduleTask(MSG_UPDATE_TIME, new UIUpdateTimerTask(mHandler, () -> {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Timber.tag(TAG).v("updating safety time");
                }
                Timber.tag(TAG).e("Update!!");
                updateUISafetyTimer();
            }));
            // Sent after the refresh task is scheduled, so listeners see the enabled state
            // together with the first ticks.
            updateUISafetyTimerEnabledState(true);
        }
    }

    /**
     * Does nothing when unbound or when the context reports the timer not running; otherwise the
     * refresh task is cancelled before the context's stop writes its state to the preferences.
     */
    @Override
    public void stopSafetyTimer() {
        if (mServiceBound && mSafetyTimerContext.isSafetyTimerRunning()) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Timber.tag(TAG).v("Stopping safety timer");
            }
            cancelTask(MSG_UPDATE_TIME);
            mSafetyTimerContext.stopSafetyTimer(mSafetySharedPreferences);
        }
    }

    /**
     * Marks an enable/disable flow as in progress; onClick_SafetyTime_UnBlock clears it, and
     * calling either twice is harmless.
     */
    private void onClick_SafetyTime_Block() {
        safetyTimeEDRunning = true;
    }

    private void onClick_SafetyTime_UnBlock() {
        safetyTimeEDRunning = false;
    }

    /**
     * Ignored when monitoring is off or a flow is already in progress; under the lock both pending
     * messages must be null before the flow starts, then a valid safety time leads to disable, a
     * disabled one to enable, and any other state unblocks at once.
     */
    @Override
    public void onClick_SafetyTime(MonitorCenterState monitorCenterState) {
        if(monitorCenterState.isOn() && !safetyTimeEDRunning) {
            synchronized(messageLock) {
                if(safetyTimerDisableSendMessage == null && safetyTimerEnableSendMessage == null) {
                    onClick_SafetyTime_Block();

                    if(monitorCenterState.isTimeValid(MONITOR_CENTER_STATE.SAFETY_TIMER)){
                        disableSafetyTimer();
                    }else
                    if(monitorCenterState.isTimeDisabled(MONITOR_CENTER_STATE.SAFETY_TIMER)) {
                        enableSafetyTimer();
                    }
                    else {
                        onClick_SafetyTime_UnBlock();
                    }
                }
            }
        }
    }

    /**
     * The stop comes first because startSafetyTimer does nothing while the timer runs; e.g.
     * restarting a running timer with a new value would otherwise leave the old one running.
     */
    @Override
    public void restartSafetyTimer(long millis) {
        stopSafetyTimer();
        startSafetyTimer(millis);
    }



    @Override
    public void addUIUpdatesListener(UIUpdatesListener listener) {
        mUIUpdatesListeners.add(listener);
    }

    @Override
    public void removeUIUpdatesListener(UIUpdatesListener listener) {
        mUIUpdatesListeners.remove(listener);
    }

    @Override
    public void addSignOffExpirationListener(SignOffStatusUpdatesListener listener) {
        mSignOffStatusUpdatesListeners.add(listener);
    }

    @Override
    public void removeSignOffExpirationListener(SignOffStatusUpdatesListener listener) {
        mSignOffStatusUpdatesListeners.remove(listener);
    }

    @Override
    public void addSafetyTimeClickListener(OnSafetyTimeClickListener listener) {
        mOnSafetyTimeClickListeners.add(listener);
    }

    @Override
    public void removeSafetyTimeClickListener(OnSafetyTimeClickListener listener) {
        mOnSafetyTimeClickListeners.remove(listener);
    }

    @Override
    public void addAssistTimerUIUpdatesListener(AssistTimerUIUpdatesListener listener) {
        mAssistTimerUIUpdatesListeners.add(listener);
    }

    @Override
    public void removeAssistTimerUIUpdatesListener(AssistTimerUIUpdatesListener listener) {
        mAssistTimerUIUpdatesListeners.remove(listener);
    }

    /**
     * Forwarded to UI listeners regardless of bound state.
     */
    @Override
    public void updateSignedState(boolean signedOn) {
        for(UIUpdatesListener listener : mUIUpdatesListeners){
            listener.updateSignedState(signedOn);
        }
    }

    @Override
    public void onDialogResult(final LanneZaService lanneZaService, int resultCode, int functionCode, Context activity) {
        // A Yes confirms the dialog and a No cancels it. A confirm first cancels the opposite
        // pending request, so at most one of the two send messages exists at a time.
        if (resultCode == Dialog_YesNoOK.YES_CLICKED) {
            switch(functionCode){
                case PROMPT_AREYOUSURE_DISABLE_SAFETY: {
                    synchronized(messageLock) {
                        if(safetyTimerEnableSendMessage != null) {
                            safetyTimerEnableSendMessage.cancel();
                            safetyTimerEnableSendMessage = null;
                        }
                    }
                    // The change info is built outside the lock; false asks for the safety timer
                    // to be disabled, true for it to be enabled.
                    CalAMP_GenericChangeInfo changeInfo = new CalAMP_GenericChangeInfo(CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL, false, mContext);
                    synchronized(messageLock) {
                        // Stored under the lock before sending, so transmit results and
                        // confirmations that call back into this listener find the message.
                        safetyTimerDisableSendMessage = new ActivitySendGeneralMessage(activity, lanneZaService, this);
                        safetyTimerDisableSendMessage.send(CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL, changeInfo, false);
                    }
                }
                break;
                case PROMPT_AREYOUSURE_ENABLE_SAFETY: {
                    synchronized(messageLock) {
                        if(safetyTimerDisableSendMessage != null) {
                            safetyTimerDisableSendMessage.cancel();
                            safetyTimerDisableSendMessage = null;
                        }
                    }

                    CalAMP_GenericChangeInfo changeInfo = new CalAMP_GenericChangeInfo(CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL, true, mContext);
                    synchronized(messageLock) {
                        safetyTimerEnableSendMessage = new ActivitySendGeneralMessage(activity, lanneZaService, this);
                        safetyTimerEnableSendMessage.send(CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL, changeInfo, true);
                    }
                }
                break;
            }
        }else if (resultCode == Dialog_YesNoOK.NO_CLICKED) {
            switch(functionCode){
                case PROMPT_AREYOUSURE_DISABLE_SAFETY:
                case PROMPT_AREYOUSURE_ENABLE_SAFETY:
                    onClick_SafetyTime_UnBlock();
                    break;
            }
        }
    }

    /**
     * When both messages are set, the disable message takes the result; with neither set the
     * result is dropped.
     */
    @Override
    public void onCommunicationsTransmitResult(final boolean ok, int messageId, String error) {
        synchronized(messageLock) {
            if(safetyTimerDisableSendMessage != null) {
                safetyTimerDisableSendMessage.transmitResult(ok, messageId, error);
            } else {
                if(safetyTimerEnableSendMessage != null) {
                    safetyTimerEnableSendMessage.transmitResult(ok, messageId, error);
                }
            }
        }
    }

    /**
     * Only MONITOR_STATE messages are handled; a state is forwarded as a confirmation only when
     * the monitor does not accept it and the requested action is neither MONITOR_CHANGE nor
     * REQUEST_STATE.
     */
    @Override
    public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE aloneMessageType, Object object, LanneZaService lanneZaService, boolean shouldAutoSign) {
        if(aloneMessageType == CalAMP_Constants.ALONE_MESSAGE_TYPE.MONITOR_STATE) {
            try {
                // An object of another type throws ClassCastException, which is reported to
                // Crashlytics and logged instead of reaching the pending message.
                MonitorCenterState monitorCenterState = (MonitorCenterState) object;
                if (!monitorCenterState.monitorAccepts) {
                    if (!(monitorCenterState.actionRequested == CalAMP_Constants.ALONE_ACTION_TYPE.MONITOR_CHANGE || monitorCenterState.actionRequested == CalAMP_Constants.ALONE_ACTION_TYPE.REQUEST_STATE)) {
                        synchronized (messageLock) {
                            if (safetyTimerDisableSendMessage != null) {
                                safetyTimerDisableSendMessage.receiveConfirm(monitorCenterState);
                            } else {
                                if (safetyTimerEnableSendMessage != null) {
                                    safetyTimerEnableSendMessage.receiveConfirm(monitorCenterState);
                                }
                            }
                        }
                    }
                }
            } catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Timber.tag(TAG).d("BAD MonitorCenterState object");
            }
        }
    }

    /**
     * Settles the pending request from the send helper's outcome: a confirmation reports the new
     * state, a fatal or timeout result cancels it, and a retry resends through onDialogResult.
     */
    @Override
    public void sendResult(LanneZaService lanneZaService, Context activity, int resultId, Object object, int functionCode) {
        // Stays NULL when the object is not an action type, so the action-type branches below are
        // skipped.
        CalAMP_Constants.ALONE_ACTION_TYPE actionType = CalAMP_Constants.ALONE_ACTION_TYPE.NULL;

        try {
            actionType = (CalAMP_Constants.ALONE_ACTION_TYPE) object;
        } catch (ClassCastException e) {
            Timber.tag(TAG).d("BAD ALONE_ACTION_TYPE object");
        }

        if(functionCode == ActivitySendGeneralMessage.RECEIVED_CONFIRM_ANSWER) {
            if(actionType == CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON || actionType == CalAMP_Constants.ALONE_ACTION_TYPE.SAFETY_ENABLE_DISABLE) {
                boolean timeEnabled = false;
                boolean doCallback = false;
                synchronized (messageLock) {
                    if(actionType == CalAMP_Constants.ALONE_ACTION_TYPE.SAFETY_ENABLE_DISABLE) {
                        // The unit name is the safety_timer string, or the 10-code text when the
                        // user chose ten-code presentation.
                        String units = mContext.getString(R.string.safety_timer);
                        if(is10CodesAvailable()){units = MONITOR_CENTER_STATE.SAFETY_TIMER.code10Text;}

                        String message = null;
                        // The pending message decides the outcome text and timeEnabled; e.g. a
                        // pending enable yields the enable template and timeEnabled true, and with
                        // neither pending the message stays null.
                        if (safetyTimerDisableSendMessage != null) {
                            safetyTimerDisableSendMessage.cancel();
                            safetyTimerDisableSendMessage = null;
                            message = String.format(mContext.getString(R.string.safety_timer_disable_template), units);
                        } else {
                            if (safetyTimerEnableSendMessage != null) {
                                safetyTimerEnableSendMessage.cancel();
                                safetyTimerEnableSendMessage = null;
                                message = String.format(mContext.getString(R.string.safety_timer_enable_template), units);

                                timeEnabled = true;
                            }
                        }

                        // Copied into a final local for the lambda; executeTask posts the
                        // notification once to the main thread.
                        final String finalMessage = message;
                        executeTask(new UIUpdateTimerTask(mHandler, () -> showCenteredUiNotification(finalMessage)));

                        onClick_SafetyTime_UnBlock();
                        doCallback = true;
                    }
                }
                // Called outside the lock, with true after an enable and false after a disable or
                // when nothing was pending.
                if (doCallback) {
                    onPlayPauseButtonClicked(timeEnabled);
                }
            } else if (resultId == 0) {
                if(safetyTimerDisableSendMessage != null) {
                    safetyTimerDisableSendMessage.cancel();
                    safetyTimerDisableSendMessage = null;
                } else if(safetyTimerEnableSendMessage != null) {
                    safetyTimerEnableSendMessage.cancel();
                    safetyTimerEnableSendMessage = null;
                }
            }

            // Repeats the unblock for SAFETY_ENABLE_DISABLE; it only sets the flag to false, so
            // the second call changes nothing.
            if(actionType == CalAMP_Constants.ALONE_ACTION_TYPE.SAFETY_ENABLE_DISABLE) {
                onClick_SafetyTime_UnBlock();
            }

        }else{
            // A fatal prompt or monitor timeout cancels the pending request, unblocks clicks,
            // hides progress and shows the timeout text.
            if(functionCode == ActivitySendGeneralMessage.PROMPT_FATAL || functionCode == ActivitySendGeneralMessage.MONITOR_TIMEOUT_ANSWER) {
                if(safetyTimerDisableSendMessage != null) {
                    safetyTimerDisableSendMessage.cancel();
                    safetyTimerDisableSendMessage = null;
                } else if(safetyTimerEnableSendMessage != null) {
                    safetyTimerEnableSendMessage.cancel();
                    safetyTimerEnableSendMessage = null;
                }

                onClick_SafetyTime_UnBlock();
                toggleProgress(false);
                executeTask(new UIUpdateTimerTask(mHandler, () -> showUiNotification(mContext.getString(R.string.monitor_center_timeout))));
            }else{
                // The pending request is cancelled and its kind picks the prompt id, enable when
                // nothing was pending; resultId then acts as the dialog result, so a Yes value
                // resends the same kind of request and a No value unblocks; e.g. a pending disable
                // with a Yes value sends a new disable.
                if(functionCode == ActivitySendGeneralMessage.PROMPT_RETRY) {
                    int uiId = PROMPT_AREYOUSURE_ENABLE_SAFETY;
                    if(safetyTimerDisableSendMessage != null) {
                        safetyTimerDisableSendMessage.cancel();
                        safetyTimerDisableSendMessage = null;
                        uiId = PROMPT_AREYOUSURE_DISABLE_SAFETY;
                    } else if(safetyTimerEnableSendMessage != null) {
                        safetyTimerEnableSendMessage.cancel();
                        safetyTimerEnableSendMessage = null;
                        uiId = PROMPT_AREYOUSURE_ENABLE_SAFETY;
                    }
                    // Progress is shown only when resultId is 0 and hidden otherwise.
                    toggleProgress(resultId == 0);

                    onDialogResult(lanneZaService, resultId, uiId, activity);
                }
            }
        }
    }

    /**
     * The parameter is passed through as the progress visibility flag.
     */
    @Override
    public void showProgress(boolean shouldAutosign) {
        toggleProgress(shouldAutosign);
    }

    /**
     * True when the stored text presentation equals the TEN_CODES display value; a missing key
     * falls back to the default's display value.
     */
    @Override
    public boolean is10CodesAvailable() {
        return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(userSharedPreferences.getString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    }

    /**
     * Cancelling first keeps one periodic task per id; a TimerTask that was scheduled or cancelled
     * cannot be scheduled again, so each call needs a new task instance.
     */
    private void scheduleTask(int id, TimerTask task) {
        cancelTask(id);
        mTaskMap.put(id, task);
        mTimer.scheduleAtFixedRate(task, 0, UPDATE_RATE_MS);
    }

    /**
     * One-shot tasks are not stored in mTaskMap and so cannot be cancelled through cancelTask.
     */
    private void executeTask(TimerTask task) {
        mTimer.schedule(task, 0);
    }

    /**
     * An id with no task is ignored; cancelling stops future ticks, but a runnable already posted
     * to the Handler still runs, which is why the update helpers re-check mServiceBound.
     */
    private void cancelTask(int id) {
        TimerTask task = mTaskMap.remove(id);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * run executes on the Timer thread and only posts the runnable, so the runnable's work happens
     * on the Handler's looper and a slow update does not hold up the Timer thread.
     */
    private static class UIUpdateTimerTask extends TimerTask {
        private final Handler mHandler;
        private final Runnable mRunnable;

        public UIUpdateTimerTask(Handler handler, Runnable runnable) {
            mHandler = handler;
            mRunnable = runnable;
        }

        @Override
        public void run() {
            mHandler.post(mRunnable);
        }
    }

}
