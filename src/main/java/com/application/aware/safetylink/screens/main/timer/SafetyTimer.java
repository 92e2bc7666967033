/*
 * Contract between the timer logic and the screens; no implementation is given here. Each of the
 * eight nested listener interfaces gets one add/remove pair, so a screen registers only for the
 * updates it draws. The assist, till-emergency, emergency and hazard timers each have a start/stop
 * pair that returns a boolean, while the safety timer has start, stop and restart with no result.
 * Sign-on and monitor-center state changes, dialog answers and communication results come in
 * through the methods at the end.
 */
package com.application.aware.safetylink.screens.main.timer;

import android.content.Context;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.service.LanneZaService;

/**
 * App-wide timers (safety, hazard, assist, emergency, till-emergency) run against the service's
 * SafetyTimerContext, with 1-second UI ticks to the registered listeners.
 */
public interface SafetyTimer {

    interface UIUpdatesListener {
        void showSnackBarNotification(String text);

        void updateSignedState(boolean signedOn);
    }

    interface OnSafetyTimeClickListener {
        void onPlayPauseButtonClicked(boolean shouldAutosign);

        void toggleProgress(boolean show);

        void disableSafetyTime();

        void enableSafetyTime();
    }

    interface SafetyTimerUIUpdatesListener {
        void onSafetyTimerManuallyStopped();

        void updateUISafetyTimer();

        void updateUISafetyTimerEnabledState(boolean enabled);
    }

    /**
     * Assist and emergency callbacks carry a millisecond value. The safety and hazard callbacks
     * carry none; getStartTimeMs and getHazardStartTimeMs are the readers this interface offers
     * for those start times.
     */
    interface AssistTimerUIUpdatesListener {
        void updateUIAssistTimer(long ms);
    }

    interface EmergencyTimerUIUpdatesListener {
        void updateUIEmergencyTimer(long ms);

        void updateUITillEmergencyTimer(long ms);
    }

    interface HazardTimerUIUpdatesListener {
        void updateUIHazardTimer();
    }

    interface MonitorStatusListener {
        void onSignOnStatusChanged();

        void onMonitorCenterStateChanged(MONITOR_CENTER_STATE state);
    }

    interface SignOffStatusUpdatesListener {
        void onSignOffStatusUpdate();
    }

    /**
     * The only method that takes a SafetyTimerContext; unbindService takes no argument.
     */
    void bindService(SafetyTimerContext context);

    void unbindService();

    /**
     * These two methods mirror MonitorStatusListener's methods one for one.
     */
    void onSignOnStatusChanged();

    void onMonitorCenterStateChanged(MONITOR_CENTER_STATE state);

    void addSafetyTimerUIUpdatesListener(SafetyTimerUIUpdatesListener listener);

    void removeSafetyTimerUIUpdatesListener(SafetyTimerUIUpdatesListener listener);

    long getStartTimeMs();

    long getHazardStartTimeMs();

    void setStartSafetyTimeMillisToCurrentTime();

    void updateStartHazardTimeMillisToCurrentTime();

    void removeStartAssistTimeMillis();

    boolean startAssistTimer();

    boolean stopAssistTimer();

    /**
     * Of the four boolean start methods, only this one and startHazardTimer take a duration in
     * milliseconds; startAssistTimer and startEmergencyTimer take none.
     */
    boolean startTillEmergencyTimer(long millis);

    boolean stopTillEmergencyTimer();

    boolean startEmergencyTimer();

    boolean stopEmergencyTimer();

    boolean startHazardTimer(long millis);

    boolean stopHazardTimer();

    void addEmergencyTimerUIUpdatesListener(EmergencyTimerUIUpdatesListener listener);

    void removeEmergencyTimerUIUpdatesListener(EmergencyTimerUIUpdatesListener listener);

    void addHazardTimerUIUpdatesListener(HazardTimerUIUpdatesListener listener);

    void removeHazardTimerUIUpdatesListener(HazardTimerUIUpdatesListener listener);

    void addMonitorStatusListener(MonitorStatusListener listener);

    void removeMonitorStatusListener(MonitorStatusListener listener);

    /**
     * 0 means no safety time (disabled); 946684800000 (2000-01-01) means switched off by the user.
     */
    void startSafetyTimer(long millis);

    void stopSafetyTimer();

    /**
     * Takes a MonitorCenterState object, while onMonitorCenterStateChanged takes the
     * MONITOR_CENTER_STATE enum.
     */
    void onClick_SafetyTime(MonitorCenterState monitorCenterState);

    void restartSafetyTimer(long millis);

    void addUIUpdatesListener(UIUpdatesListener listener);

    void removeUIUpdatesListener(UIUpdatesListener listener);

    void addSignOffExpirationListener(SignOffStatusUpdatesListener listener);

    void removeSignOffExpirationListener(SignOffStatusUpdatesListener listener);

    void addSafetyTimeClickListener(OnSafetyTimeClickListener listener);

    void removeSafetyTimeClickListener(OnSafetyTimeClickListener listener);

    void addAssistTimerUIUpdatesListener(AssistTimerUIUpdatesListener listener);

    void removeAssistTimerUIUpdatesListener(AssistTimerUIUpdatesListener listener);

    /**
     * Has the same signature as UIUpdatesListener.updateSignedState, so an implementation can pass
     * the value on to those listeners unchanged.
     */
    void updateSignedState(boolean signedOn);

    /**
     * resultCode: 0 yes, 1 no; functionCode: the prompt (SafetyTimerImpl.PROMPT_AREYOUSURE_*).
     */
    void onDialogResult(LanneZaService lanneZaService, int resultCode, int functionCode, Context activity);

    /**
     * Takes the outcome as a flag, a message id and an error string rather than as an exception.
     */
    void onCommunicationsTransmitResult(boolean ok, int messageId, String error);

    /**
     * Receives the LanneZaService instance as an argument instead of holding it, as onDialogResult
     * also does.
     */
    void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE aloneMessageType, Object object, LanneZaService lanneZaService, boolean shouldAutoSign);
}
