/*
 * Presenter for the main monitoring screen that links a view to a bound communications service, a
 * SafetyTimer, sign-in data and a per-state comment store. Check-in and hazard actions build a
 * list of ParameterPair values and send it through an ActivitySendMessage held under messageLock.
 * Service callbacks then feed transmit results and monitor-state confirmations into that pending
 * message, and sendResult finishes or cancels it and updates the view. Monitor-state signals also
 * drive handleMonitorState, which keeps mViewType and mMonitorCenterState in step with the
 * service. Timer ticks arrive through the SafetyTimer listener interfaces and become countdown,
 * overdue and progress values.
 */
package com.application.aware.safetylink.screens.main;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.common.Dialog_YesNoOK;
import com.application.aware.safetylink.core.common.SendMessageListener;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.companion.IndicatorImageManager;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.SafetyTimerMode;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObservable;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObserver;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Acts as the SendMessageListener for its own outgoing messages, as a service communications
 * listener once the service connects, and as a SafetyTimer UI listener while a view is bound.
 */
public class BaseMainContentPresenterImpl extends MainContentPresenter
        implements SendMessageListener,
        LanneZaCommunicationsListener,
        SafetyTimer.HazardTimerUIUpdatesListener {

    private static final String TAG = "BaseMainContentPresenterImpl";
    /**
     * Guards checkinSendMessage and sendHazardMessage, which UI actions create and service
     * callbacks read, cancel and clear.
     */
    private final Object messageLock = new Object();
    private final Context mContext;
    private final SafetyTimer mSafetyTimer;
    private final SignInfo mSignInfo;
    private final SharedPreferences mUserSharedPreferences;
    private final SignOffOverdueStatusObservable mSignOffOverdueStatusObservable;
    private final CommentRepository mCommentRepository;
    /**
     * Loaded once in the constructor; disableTimerAllowed reads it for the life of the presenter.
     */
    private final Configuration config;
    private final Analytics mAnalytics;
    private ActivitySendMessage checkinSendMessage;
    private ActivitySendMessage sendHazardMessage;
    /**
     * Last monitor state seen while communications were ACTIVE. It is null before the first one
     * and after disconnection, so the next state always counts as a change.
     */
    private MONITOR_CENTER_STATE mMonitorCenterState;
    /**
     * Mutable record of the state, timer type and safety-timer mode the view was last told about.
     * It starts as DISABLED, NORMAL and UNKNOWN.
     */
    ViewType mViewType = new ViewType();

    @Inject
    public BaseMainContentPresenterImpl(Application mContext,
                                        SafetyTimer mSafetyTimer,
                                        SignInfo mSignInfo,
                                        @Named("user_data") SharedPreferences mUserSharedPreferences,
                                        SignOffOverdueStatusObservable mSignOffOverdueStatusObservable,
                                        ConfigurationRepository configurationRepository,
                                        CommentRepository mCommentRepository,
                                        Analytics mAnalytics) {
        super(mContext);
        this.mContext = mContext;
        this.mSafetyTimer = mSafetyTimer;
        this.mSignInfo = mSignInfo;
        this.mUserSharedPreferences = mUserSharedPreferences;
        this.mSignOffOverdueStatusObservable = mSignOffOverdueStatusObservable;
        this.mCommentRepository = mCommentRepository;
        this.mAnalytics = mAnalytics;
        // Looks up the configuration under the stored login, or under an empty string if no login
        // is stored.
        config = configurationRepository.getUserConfig(mUserSharedPreferences.getString(UserOptions.USER_LOGIN, ""));
    }

    @Override
    public void bind(MainContentView view) {
        // The presenter registers as a safety and hazard timer listener before the base bind;
        // unbind removes both registrations first.
        addSafetyTimerUIUpdatesListener(this);
        addHazardTimerUIUpdatesListener(this);
        super.bind(view);
    }

    @Override
    public void unbind() {
        removeSafetyTimerUIUpdatesListener(this);
        removeHazardTimerUIUpdatesListener(this);
        // When the view is only being recreated for a configuration change, the assist, hazard and
        // emergency timers keep running. Otherwise all three are stopped; the safety timer is not
        // stopped here.
        boolean isChangingConfig =
                getView() != null && getView().isChangingConfigurations();
        if (!isChangingConfig && mSafetyTimer != null) {
            mSafetyTimer.stopAssistTimer();
            mSafetyTimer.stopHazardTimer();
            mSafetyTimer.stopEmergencyTimer();
        }
        super.unbind();
    }

    @Override
    protected void handleServiceConnection() {
        // After registering, the presenter applies the service's current state at once, so the
        // view does not wait for the next signal.
        getService().addLanneZaCommunicationsListener(this);
        handleMonitorState(getService().GetCurrentMonitorState());
    }

    @Override
    protected void handleServiceDisconnection() {
        getService().removeLanneZaCommunicationsListener(this);
        // Clearing the cached state makes the first state after a reconnection count as changed.
        mMonitorCenterState = null;
    }

    @Override
    public void onMainScreenLeft() {
        // Only the till-emergency timer is stopped when the main screen is left.
        mSafetyTimer.stopTillEmergencyTimer();
    }

    @Override
    public void safetyTimerClicked(View view) {
        if (isServiceBound()) {
            mSafetyTimer.onClick_SafetyTime(getService().GetCurrentMonitorState());
        }
    }

    @Override
    public void playPauseButtonClick(boolean isPaused) {
        // Progress is hidden first, then the safety timer is restarted from the service's current
        // safety-timer end time.
        toggleProgress(false);
        if (isServiceBound()) {
            mSafetyTimer.startSafetyTimer(getService()
                    .GetCurrentMonitorState()
                    .getTimeMs(MONITOR_CENTER_STATE.SAFETY_TIMER));
        }
    }

    @Override
    public void toggleProgress(boolean isShow) {
        if (getView() != null) {
            getView().toggleProgress(isShow);
        }
    }

    @Override
    public void startSafetyTimer() {
        if (isServiceBound()) {
            mSafetyTimer.startSafetyTimer(getService().GetCurrentMonitorState()
                    .getTimeMs(MONITOR_CENTER_STATE.SAFETY_TIMER));
        }
    }

    @Override
    public void stopSafetyTimer() {
        mSafetyTimer.stopSafetyTimer();
    }

    @Override
    public void onButtonCheckInClicked(MONITOR_CENTER_STATE monitorState) {

        // The comment is read for the service's current monitor state. HAZARD requires a non-empty
        // comment. ASSIST and ON open the sign-off form when the safety timer would end at or
        // after sign-off, and check in otherwise. Any other state does nothing beyond the
        // analytics event.
        String comment = getComment();
        switch (monitorState) {
            case HAZARD:
                if (isEmpty(comment)) {
                    if (getView() != null) {
                        getView().showEmptyCommentsError();
                    }
                } else {
                    startHazard(comment);
                }
                break;
            case ASSIST:
            case ON:
                if (isSafetyTimerEqualRemainingTimeUntilSignOff()) {
                    if (getView() != null) {
                        getView().openSignOffForm(true);
                    }
                } else {
                    checkIn(comment);
                }
                break;
        }
        // Tracked for every state, including those that took no action.
        mAnalytics.trackEvent(Events.checkInButtonClicked(monitorState.toString()));
    }

    @Override
    public boolean isSafetyTimerEqualRemainingTimeUntilSignOff() {
        // Returns 0 when unbound or when the safety time is invalid, which makes the test below
        // false.
        long safetyTimerEndDate = getSafetyTimeMs();
        long signOffDate = mUserSharedPreferences.getLong(UserOptions.SIGN_OFF_TIME, 0);
        // A stored 0 means no sign-off is set. Example: sign-off at 10:00 and safety end at 10:30
        // gives true, so the sign-off form opens instead of a check-in.
        return signOffDate > 0 && signOffDate <= safetyTimerEndDate;
    }

    /**
     * Null and whitespace-only text both count as empty.
     */
    protected boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    //region Communications State managing

    //region Send message logic

    public void checkIn(String comment) {

        if (isServiceBound()) {
            String manualLocationInMessage =
                    mUserSharedPreferences.getString(
                            UserOptions.MANUAL_LOCATION, "");

            // A GPS state other than GOOD blocks the check-in unless a manual location is stored;
            // then only a snackbar is shown.
            if ((getService().GetCurrentIndicatorStatus().statusOfGPS()
                    != IndicatorImageManager.IndicatorState.GOOD) && manualLocationInMessage.isEmpty()) {
                if (getView() != null) {
                    getView().showSnackBar(mContext.getString(R.string.manual_location_required));
                }
            } else {
                if (getView() != null) {
                    getView().toggleProgress(true);
                }
                // The list holds the manual location and the note when present, and the time-zone
                // offset in every case.
                List<ParameterPair> lstPair = new ArrayList<>();
                if (!manualLocationInMessage.isEmpty()) {
                    lstPair.add(new ParameterPair(
                            CalAMP_Constants.DATA_TYPES.MANUAL_LOCATION,
                            manualLocationInMessage));
                }
                if (!isEmpty(comment)) {
                    lstPair.add(new ParameterPair(
                            CalAMP_Constants.DATA_TYPES.MONITOR_NOTE, comment));
                }

                // getOffset takes the current instant, so daylight saving is included. Example:
                // UTC+2 gives 7,200,000 ms / 1000 = 7200 seconds.
                int tzOffsetSeconds =
                        TimeZone.getDefault().getOffset((new Date()).getTime()) / 1000;
                lstPair.add(new ParameterPair(
                        CalAMP_Constants.DATA_TYPES.TZ_OFFSET_SECONDS, tzOffsetSeconds));

                // Any earlier check-in message reference is replaced. The lock keeps callbacks
                // from seeing a half-set field.
                synchronized (messageLock) {
                    checkinSendMessage = new ActivitySendMessage(getService(), this, mContext);
                    checkinSendMessage.Send(
                            CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON, lstPair);
                }
            }
        }

    }

    public void startHazard(String comment) {
        // Read before the binding check; the value is treated as minutes when the hazard end time
        // is computed.
        int autoValue = getHazardTimerDurationFromUser();
        if (isServiceBound()) {
            String manualLocationInMessage =
                    mUserSharedPreferences.getString(
                            UserOptions.MANUAL_LOCATION, "");

            if ((getService().GetCurrentIndicatorStatus().statusOfGPS()
                    != IndicatorImageManager.IndicatorState.GOOD) && manualLocationInMessage.isEmpty()) {
                if (getView() != null) {
                    getView().showEmptyLocationError();
                }
            } else {
                if (getView() != null) {
                    MonitorCenterState monitorCenterState = getService().GetCurrentMonitorState();
                    // Example: duration 120, now 09:00, so the hazard ends at 11:00. With a valid
                    // sign-off at 10:30, the extend-sign-off message appears and the hazard is
                    // still sent. This warning is checked only while a view is attached.
                    if (monitorCenterState.isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER)) {
                        long hazardEndTime = System.currentTimeMillis() +
                                TimeUnit.MILLISECONDS.convert(autoValue, TimeUnit.MINUTES);
                        if (hazardEndTime > monitorCenterState.getTimeMs(MONITOR_CENTER_STATE.SIGN_OFF_TIMER)) {
                            getView().showExtendSignOffMessage();
                        }
                    }
                    getView().toggleProgress(true);
                }

                List<ParameterPair> lstPair = new ArrayList<>();
                if (!manualLocationInMessage.isEmpty()) {
                    lstPair.add(new ParameterPair(
                            CalAMP_Constants.DATA_TYPES.MANUAL_LOCATION,
                            manualLocationInMessage));
                }
                // comment must be non-null here; onButtonCheckInClicked calls this only after
                // isEmpty rejected null and blank text.
                if (!comment.trim().isEmpty()) {
                    lstPair.add(new ParameterPair(
                            CalAMP_Constants.DATA_TYPES.HAZARD_COMMENTS,
                            comment));
                }
                // The duration is always sent, even when it is the fallback value from
                // getHazardTimerDurationFromUser.
                lstPair.add(new ParameterPair(
                        CalAMP_Constants.DATA_TYPES.HAZARD_TIMER_DURATION,
                        autoValue));

                // Hazard sends record the check-in attempt event; checkIn records none.
                mAnalytics.trackEvent(Events.checkInAttempt(mContext));

                synchronized (messageLock) {
                    // Replaces any earlier hazard message under the same lock used by the result
                    // callbacks.
                    sendHazardMessage = new ActivitySendMessage(getService(), this, mContext);
                    sendHazardMessage.Send(
                            CalAMP_Constants.ALONE_ACTION_TYPE.HAZARD, lstPair);
                }
            }
        }
    }

    @Override
    public boolean is10CodesAvailable() {
        // Compares the stored text presentation with the TEN_CODES display value. The default
        // presentation is used when nothing is stored.
        return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay
                .equals(mUserSharedPreferences
                        .getString(
                                UserOptions.TEXT_PRESENTATION,
                                UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    }

    @Override
    public String getComment() {
        if (isServiceBound()) {
            // Comments are keyed by monitor-state name, the same keys clearComments empties after
            // a confirmed send.
            return mCommentRepository.getComment(getService().GetCurrentMonitorState().monitorState.name());
        }
        return "";
    }

    @Override
    public void onHazardDurationUpdate(String duration) {
        mCommentRepository.setHazardTimerValue(duration);
    }

    @Override
    public int getHazardTimerDurationFromUser() {
        try {
            // Integer.parseInt throws NumberFormatException for null, blank or non-numeric text.
            // The exception is recorded and 120 is used.
            return Integer.parseInt(mCommentRepository.getHazardTimerValue());
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return 120;
        }
    }

    @Override
    public ViewType getViewTypeForDisabled() {
        // Updates the shared mViewType, but returns a separate instance so callers cannot change
        // the presenter's copy.
        mViewType.setMonitorCenterState(MONITOR_CENTER_STATE.DISABLED);
        mViewType.setTimerType(TIMER_TYPE.NORMAL);
        return new ViewType(MONITOR_CENTER_STATE.DISABLED, TIMER_TYPE.NORMAL);
    }

    @Override
    public int getSafetyTimerDurationSeconds() {
        int result = 0;
        if (isServiceBound()) {
            try {
                // Example: 900,000 ms gives 900 seconds. Any exception, or an unbound service,
                // yields 0.
                result = (int) getService()
                        .GetCurrentMonitorState()
                        .getSafetyTimerDurationMs() / 1000;
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Timber.tag(TAG).d(e.getLocalizedMessage());
            }
        }
        return result;
    }

    @Override
    public int getHazardTimerDurationSeconds() {
        int result = 0;
        if (isServiceBound()) {
            try {
                // The hazard length is the service's hazard end time minus the start time recorded
                // by SafetyTimer.
                long durationMs = getService()
                        .GetCurrentMonitorState()
                        .getTimeMs(MONITOR_CENTER_STATE.HAZARD_TIMER) - mSafetyTimer.getHazardStartTimeMs();

                // The cast applies to durationMs before dividing, so a span beyond int range wraps.
                // The result is the hazard length from its start to its end time, in seconds.
                result = (int) durationMs / 1000;
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Timber.tag(TAG).d(e.getLocalizedMessage());
            }
        }
        return result;
    }

    @Override
    public void setStartSafetyTimeMillisToCurrentTime() {
        mSafetyTimer.setStartSafetyTimeMillisToCurrentTime();
    }

    @Override
    public long getSafetyTimeMs() {
        long result = 0;
        if (isServiceBound()) {
            MonitorCenterState monitorCenterState = getService().GetCurrentMonitorState();
            // A 0 result signals that no valid end time exists; handleTimeUpdate and
            // isSafetyTimerEqualRemainingTimeUntilSignOff both treat 0 as not set.
            if (monitorCenterState.isTimeValid(MONITOR_CENTER_STATE.SAFETY_TIMER)) {
                result = monitorCenterState.getTimeMs(MONITOR_CENTER_STATE.SAFETY_TIMER);
            }
        }
        return result;
    }

    @Override
    public long getHazardTimeMs() {
        long result = 0;
        if (isServiceBound()) {
            MonitorCenterState monitorCenterState = getService().GetCurrentMonitorState();
            // Unlike getSafetyTimeMs, this method does not check validity before reading the
            // hazard time.
            result = monitorCenterState.getTimeMs(MONITOR_CENTER_STATE.HAZARD_TIMER);
        }
        return result;
    }

    @Override
    public void addSafetyTimerUIUpdatesListener(SafetyTimer.SafetyTimerUIUpdatesListener listener) {
        // This and the listener methods below only forward registrations to SafetyTimer, the
        // overdue observable or SignInfo, with no state kept here.
        mSafetyTimer.addSafetyTimerUIUpdatesListener(listener);
    }

    @Override
    public void removeSafetyTimerUIUpdatesListener(SafetyTimer.SafetyTimerUIUpdatesListener listener) {
        mSafetyTimer.removeSafetyTimerUIUpdatesListener(listener);
    }

    @Override
    public void addUIUpdatesListener(SafetyTimer.UIUpdatesListener listener) {
        mSafetyTimer.addUIUpdatesListener(listener);
    }

    @Override
    public void removeUIUpdatesListener(SafetyTimer.UIUpdatesListener listener) {
        mSafetyTimer.removeUIUpdatesListener(listener);
    }

    @Override
    public void addSignOffOverdueStatusObserver(SignOffOverdueStatusObserver observer) {
        mSignOffOverdueStatusObservable.addObserver(observer);
    }

    @Override
    public void removeSignOffOverdueStatusObserver(SignOffOverdueStatusObserver observer) {
        mSignOffOverdueStatusObservable.removeObserver(observer);
    }

    @Override
    public void addSafetyTimeClickListener(SafetyTimer.OnSafetyTimeClickListener listener) {
        mSafetyTimer.addSafetyTimeClickListener(listener);
    }

    @Override
    public void removeSafetyTimeClickListener(SafetyTimer.OnSafetyTimeClickListener listener) {
        mSafetyTimer.removeSafetyTimeClickListener(listener);
    }

    @Override
    public void addUserDataUpdatesListener(SignInfo.UIUpdatesListener listener) {
        mSignInfo.addUIUpdatesListener(listener);
    }

    @Override
    public void removeUserDataUpdatesListener(SignInfo.UIUpdatesListener listener) {
        mSignInfo.removeUIUpdatesListener(listener);
    }

    @Override
    public void onDialogResult(int whichButton, int token, Context context) {
        // A Yes shows progress before the timer handles the result. getService() is
        // called even if the service is not bound.
        if (whichButton == Dialog_YesNoOK.YES_CLICKED) {
            toggleProgress(true);
        }
        mSafetyTimer.onDialogResult(
                getService(), whichButton, token, context);
        mAnalytics.trackEvent(Events.enableSafetyTimerDialog(whichButton, token));
    }

    @Override
    public void addHazardTimerUIUpdatesListener(SafetyTimer.HazardTimerUIUpdatesListener listener) {
        mSafetyTimer.addHazardTimerUIUpdatesListener(listener);
    }

    @Override
    public void removeHazardTimerUIUpdatesListener(SafetyTimer.HazardTimerUIUpdatesListener listener) {
        mSafetyTimer.removeHazardTimerUIUpdatesListener(listener);
    }

    @Override
    public boolean disableTimerAllowed() {
        // Reads the option from the configuration captured at construction, so later configuration
        // changes are not seen.
        return config.getOptions().getDisableSafetyTimer();
    }
    //endregion

    //region Send Messages Results

    @Override
    public void sendResult(int code, Object actionType, int msgStatus) {
        // 4: message finished; 1 and 5: timeouts
        switch (msgStatus) {
            // Both confirmed action types hide progress before branching on the action.
            case ActivitySendMessage.RECEIVED_CONFIRM_ANSWER:
                if (getView() != null) {
                    getView().toggleProgress(false);
                }

                // Converts the untyped actionType from ActivitySendMessage into the action enum
                // used for the branches below.
                CalAMP_Constants.ALONE_ACTION_TYPE requestedActionType = getRequestedActionType(actionType);
                switch (requestedActionType) {
                    case MONITORING_ON:
                        if (getView() != null) {
                            getView().onCheckInClicked();
                        }
                        mAnalytics.trackEvent(Events.checkInSuccess(mContext));
                        // Clears the ON comment and refreshes the view's comment field.
                        clearComments(MONITOR_CENTER_STATE.ON.name());
                        synchronized (messageLock) {
                            // The check-in message is cancelled and dropped under the lock, so
                            // later transmit results and confirmations go to a pending hazard
                            // message, if any.
                            checkinSendMessage.Cancel();
                            checkinSendMessage = null;
                        }
                        break;

                    case HAZARD:
                        if (getView() != null) {
                            getView().showSnackBar(
                                    MONITOR_CENTER_STATE.HAZARD.toString(is10CodesAvailable())
                                            + mContext.getString(R.string.sent_successfully));
                        }
                        clearComments(MONITOR_CENTER_STATE.HAZARD.name());
                        synchronized (messageLock) {
                            // Only the reference is dropped for a confirmed hazard; the HAZARD
                            // comment was cleared just above.
                            sendHazardMessage = null;
                        }
                        break;

                    default:
                        // Other confirmed actions only clear the comment stored under their action
                        // name.
                        clearComments(requestedActionType.name());
                        break;
                }
                break;

            // Both outcomes cancel every pending message and show the same timeout snackbar.
            case ActivitySendMessage.PROMPT_FATAL:
            case ActivitySendMessage.MONITOR_TIMEOUT_ANSWER:
                cancelSendMessage();

                if (getView() != null){
                    getView().toggleProgress(false);
                    getView().showSnackBar(
                            mContext.getString(R.string.monitor_center_timeout));
                }
                break;
        }
    }

    private void clearComments(String action) {
        // Stores an empty comment for that key and asks the view to reload it.
        mCommentRepository.setComment(action, "");
        if (getView() != null) {
            getView().refreshComment();
        }
    }

    @Override
    public void onTransmitFailed(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String errorMessage) {
        // A failed transmit cancels both pending messages before the view shows the error dialog
        // for that action.
        cancelSendMessage();

        if (getView() != null) {
            getView().toggleProgress(false);
            getView().showDialogWithResult(actionType, errorMessage);
        }
    }

    /**
     * Cancels and clears each message that is still pending; with nothing pending it does nothing.
     */
    public void cancelSendMessage() {
        synchronized (messageLock) {
            if (sendHazardMessage != null) {
                sendHazardMessage.Cancel();
                sendHazardMessage = null;
            }
            if (checkinSendMessage != null) {
                checkinSendMessage.Cancel();
                checkinSendMessage = null;
            }
        }
    }

    @Override
    public void onCommunicationsTransmitResult(boolean sent, int transmitMessageID, String errorMessage) {

        // A pending check-in takes each transmit result first; a hazard message receives it only
        // when no check-in is pending, so each result reaches at most one message.
        synchronized (messageLock) {
            if (checkinSendMessage != null) {
                checkinSendMessage.TransmitResult(sent, transmitMessageID, errorMessage);
            }
            else if (sendHazardMessage != null) {
                sendHazardMessage.TransmitResult(sent, transmitMessageID, errorMessage);
            }
        }

    }

    //endregion

    @Override
    public void onCommunicationsStateChange(CommunicationsState communicationsState) {
    }

    @Override
    public void onCommunicationsConnectionStatusChange(ConnectionStatus connectionStatus) {
    }

    @Override
    public void onCommunicationsStatusChange(CommunicationsState.Status status, String message) {
    }

    @Override
    public void onCommunicationsSignalService(
            CalAMP_Constants.ALONE_MESSAGE_TYPE messageType, Object data) {
        // Every signal is logged, whatever its type.
        Timber.tag(TAG).i("onCommunicationsStatusChange: " + messageType + "; " + data);
        if (messageType == CalAMP_Constants.ALONE_MESSAGE_TYPE.MONITOR_STATE) {
            try {
                MonitorCenterState monitorCenterState = (MonitorCenterState) data;

                // MONITOR_CHANGE and REQUEST_STATE are never passed on as confirmations. Other
                // states confirm the pending message, with check-in taking priority over hazard.
                if (monitorCenterState.actionRequested != CalAMP_Constants.ALONE_ACTION_TYPE.MONITOR_CHANGE
                        && monitorCenterState.actionRequested != CalAMP_Constants.ALONE_ACTION_TYPE.REQUEST_STATE) {
                    synchronized (messageLock) {
                        if (checkinSendMessage != null) {
                            checkinSendMessage.ReceiveConfirm(monitorCenterState);
                        } else if (sendHazardMessage != null) {
                            sendHazardMessage.ReceiveConfirm(monitorCenterState);
                        }
                    }
                }

                // The screen state is refreshed only when monitorAccepts is false.
                if (!monitorCenterState.monitorAccepts) {
                    handleMonitorState(monitorCenterState);
                }
            }
            catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Timber.tag(BaseMainContentPresenterImpl.class.getName()).d("BAD MonitorCenterState object");
            }
        }
    }

    private void handleMonitorState(MonitorCenterState monitorCenterState) {
        CommunicationsState comms =
                getService()
                        .GetCurrentCommunicationsState();

        // Nothing changes, including the cached state, unless communications are ACTIVE.
        if (comms != null && comms.status.get() == CommunicationsState.Status.ACTIVE) {

            // The state counts as changed when it differs from the last one seen, when it is the
            // first non-null state, or when the safety-timer mode differs from mViewType's.
            // Example: last ON, new ON, same mode gives false, so the view is not called.
            boolean isMonitorCenterStateChanged =
                    (mMonitorCenterState != null && !mMonitorCenterState.equals(monitorCenterState.monitorState))
                            || (mMonitorCenterState == null) && (monitorCenterState.monitorState != null)
                            || mViewType.mSafetyTimerMode != monitorCenterState.safetyTimerMode;
            if (getView() != null && isMonitorCenterStateChanged) {
                // Leaving OFF with an OVERDUE or STOPPED timer type would carry that type into the
                // next state, so OFF resets it to NORMAL.
                if (monitorCenterState.monitorState.equals(MONITOR_CENTER_STATE.OFF)) {
                    mViewType.setTimerType(TIMER_TYPE.NORMAL);
                }
                getView().handleTimerTypeChange(
                        new ViewType(monitorCenterState.monitorState, mViewType.getTimerType(),
                                monitorCenterState.safetyTimerMode),
                        monitorCenterState.isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER));
                // Mode and state are copied into mViewType only after a view was notified. Without
                // a view, the mode comparison can report a change again next time.
                mViewType.mSafetyTimerMode = monitorCenterState.safetyTimerMode;
                mViewType.setMonitorCenterState(monitorCenterState.monitorState);
            }
            // Cached whether or not the view was notified, so a state change that arrives without
            // a view is reported later only if the mode also differs.
            mMonitorCenterState = monitorCenterState.monitorState;
        }
    }

    @Override
    public void onSafetyTimerManuallyStopped() {
        // Acts only on the change into STOPPED; repeated calls do nothing. The two-argument
        // ViewType sent to the view carries mode UNKNOWN.
        if (!TIMER_TYPE.STOPPED.equals(mViewType.getTimerType())) {
            mViewType.setTimerType(TIMER_TYPE.STOPPED);
            if (getView() != null) {
                getView().handleTimerTypeChange(new ViewType(mViewType.getMonitorCenterState(), TIMER_TYPE.STOPPED));
            }
        }
    }

    @Override
    public void updateUISafetyTimerEnabledState(boolean isTimerSet) {
        // A cleared timer marks the state DISABLED. A set timer leaves the state as it was.
        if (!isTimerSet) {
            mViewType.setMonitorCenterState(MONITOR_CENTER_STATE.DISABLED);
        }
        mAnalytics.trackEvent(Events.just(
                isTimerSet ? "Safety_Timer_Started" : "Safety_Timer_Stopped"));

        if (getView() != null) {
            // The view always receives a DISABLED ViewType carrying the current timer type,
            // whether the timer was set or cleared.
            getView().updateUISafetyTimerEnabledState(
                    isTimerSet,
                    new ViewType(MONITOR_CENTER_STATE.DISABLED, mViewType.getTimerType()));
        }
    }

    @Override
    public void updateUISafetyTimer() {
        if (getView() != null && getView().isAdded()) {

            // handleTimeUpdate runs first, so the timer type and time views are current before
            // progress is drawn.
            long safetyTimerEndMs = getSafetyTimeMs();
            handleTimeUpdate(safetyTimerEndMs);
            long durationSeconds = getSafetyTimerDurationSeconds();
            // toSeconds truncates toward zero. Example: end in 90.8 s with a 900 s duration gives
            // setProgress(900, 90, 900). After the end time, the negative remainder is clamped to
            // 0.
            int safetyTimerNewSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(safetyTimerEndMs - System.currentTimeMillis());
            getView().setProgress((int) durationSeconds,
                    Math.max(safetyTimerNewSeconds, 0),
                    (int) durationSeconds);
        }
    }

    @Override
    public void updateUIHazardTimer() {
        if (getView() != null && getView().isAdded()) {
            long hazardEndMs = getHazardTimeMs();
            long durationSeconds = getHazardTimerDurationSeconds();
            handleTimeUpdate(hazardEndMs);
            // Same arithmetic as the safety countdown, using the hazard end time and the hazard's
            // start-to-end length.
            int remainingSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(hazardEndMs - System.currentTimeMillis());
            getView().setProgress((int) durationSeconds,
                    Math.max(remainingSeconds, 0),
                    (int) durationSeconds);
        }
    }

    /**
     * An end time of 0 or less is only logged, and the view is left untouched.
     */
    private void handleTimeUpdate(long time) {
        if (time > 0) {

            // With no view, mViewType keeps its timer type as well.
            if (getView() == null) return;

            long newDurationSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(time - System.currentTimeMillis());
            // Example: an end time 30 s ago gives -30, shown as 30 with OVERDUE. Half a second
            // past the end truncates to 0 and still counts as NORMAL.
            if (newDurationSeconds < 0) {
                newDurationSeconds *= -1;
                mViewType.setTimerType(TIMER_TYPE.OVERDUE);
                getView().handleTimerTypeChange(new ViewType(mViewType.getMonitorCenterState(), TIMER_TYPE.OVERDUE,
                        mViewType.getSafetyTimerMode()));
            } else {
                mViewType.setTimerType(TIMER_TYPE.NORMAL);
                getView().handleTimerTypeChange(new ViewType(mViewType.getMonitorCenterState(), TIMER_TYPE.NORMAL,
                        mViewType.getSafetyTimerMode()));
            }
            getView().updateTimeViews(newDurationSeconds);
        } else {
            Timber.tag(TAG).e("[handleTimeUpdate] update requested when timer isn't ready");
        }
    }

    @Override
    public void trackTimerStopButtonClicked() {
        mAnalytics.trackEvent(Events.just("Safety_Timer_Stopped_Button_Clicked"));
    }

    @Override
    public void trackTimerStartButtonClicked() {
        mAnalytics.trackEvent(Events.just("Safety_Timer_Start_Button_Clicked"));
    }

    @Override
    void trackSignOffInfoClicked() {
        mAnalytics.trackEvent(Events.just("Sign_Off_Info_Clicked"));
    }

    @Override
    void trackManualLocationClicked() {
        mAnalytics.trackEvent(Events.just("Manual_Location_Info_Clicked"));
    }

    /**
     * Serializable snapshot of what the view should show: monitor state, timer type and
     * safety-timer mode.
     */
    public static class ViewType implements Serializable {

        MONITOR_CENTER_STATE mMonitorCenterState;
        TIMER_TYPE mTimerType;
        /**
         * Stays UNKNOWN when the two-argument constructor is used.
         */
        SafetyTimerMode mSafetyTimerMode = SafetyTimerMode.UNKNOWN;

        public ViewType(MONITOR_CENTER_STATE mMonitorCenterState, TIMER_TYPE mTimerType) {
            this.mMonitorCenterState = mMonitorCenterState;
            this.mTimerType = mTimerType;
        }

        private ViewType(MONITOR_CENTER_STATE mMonitorCenterState, TIMER_TYPE mTimerType, SafetyTimerMode mSafetyTimerMode) {
            this(mMonitorCenterState, mTimerType);
            this.mSafetyTimerMode = mSafetyTimerMode;
        }

        /**
         * Used only for the presenter's own mViewType.
         */
        private ViewType() {
            this(MONITOR_CENTER_STATE.DISABLED, TIMER_TYPE.NORMAL);
        }

        public MONITOR_CENTER_STATE getMonitorCenterState() {
            return mMonitorCenterState;
        }

        public void setMonitorCenterState(MONITOR_CENTER_STATE mMonitorCenterState) {
            this.mMonitorCenterState = mMonitorCenterState;
        }

        public TIMER_TYPE getTimerType() {
            return mTimerType;
        }

        public SafetyTimerMode getSafetyTimerMode() {
            return mSafetyTimerMode;
        }

        public void setTimerType(TIMER_TYPE mTimerType) {
            this.mTimerType = mTimerType;
        }

        @Override
        public boolean equals(Object obj) {
            // All three fields must match; enum constants are compared by identity.
            return (obj instanceof ViewType)
                    && (this.mMonitorCenterState == ((ViewType) obj).mMonitorCenterState)
                    && (this.mTimerType == ((ViewType) obj).mTimerType) && (this.mSafetyTimerMode == ((ViewType) obj).mSafetyTimerMode);
        }

        @Override
        public int hashCode() {
            // Hashes only two fields. Objects that are equal still get the same hash, because
            // equals checks a superset of these fields.
            return Objects.hash(mMonitorCenterState, mTimerType);
        }
    }

    /**
     * NORMAL is a countdown before the end time, OVERDUE is after it, and STOPPED follows a manual
     * stop until handleTimeUpdate or an OFF state resets it.
     */
    public enum TIMER_TYPE {
        NORMAL,
        OVERDUE,
        STOPPED
    }
}
