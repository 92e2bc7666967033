/*
 * Turns events from the bound LanneZaService into SafetyTimer, mode-coordinator and view updates,
 * and runs the automatic sign-on exchange. On connection it registers as a listener, binds the
 * timer and replays the current indicator and monitor status. Monitor-state signals go through
 * handleMonitorState, which acts only while communications are ACTIVE: it starts or cancels
 * hazard, emergency and assist modes, updates the view, stores the sign-off time, then remembers
 * the state for change detection. autoSignOn creates an ActivitySendMessage whose outcomes return
 * through sendResult and onTransmitFailed. init must supply the IndicatorsController before the
 * service connects, because the connection handler uses it directly.
 */
package com.application.aware.safetylink.screens.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.TaskStackBuilder;

import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.IndicatorStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.LanneZaIndicatorStatusListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.common.IndicatorsController;
import com.application.aware.safetylink.core.common.SendMessageListener;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.core.common.UtilitiesTime;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.companion.IndicatorImageManager;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.data.models.Communication;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.models.Icons;
import com.application.aware.safetylink.data.models.MessageRecord;
import com.application.aware.safetylink.data.models.Options;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObservable;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObserver;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.tabs.assist.AssistModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.emergency.EmergencyModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.hazard.HazardModeCoordinator;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.screens.preferences.messages.MessagesActivity;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Presenter for the main screen. It listens to the bound LanneZaService for communication,
 * indicator and monitor-state events, keeps the assist, hazard and emergency coordinators in step
 * with the SafetyTimer, and drives the sign-on exchange through ActivitySendMessage. Events can
 * arrive on service threads, so the current send message is guarded by messageLock.
 */
public class MainPresenterImpl extends MainPresenter implements LanneZaCommunicationsListener, LanneZaIndicatorStatusListener, SendMessageListener {
    private static final String TAG = "MainPresenter";
    private static final boolean LOG_ENABLED = false;

    public static final String ON = "state_on";
    public static final String OFF = "sate_off";
    public static final String DISABLED = "state_disabled";
    /**
     * Used as the intent extra key telling the service whether the monitor state differs from the
     * one handled before.
     */
    public static final String MONITORSTATE_CHANGED = "state_changed";

    protected Context mContext;

    private SafetyTimer mSafetyTimer;
    private IndicatorsController mIndicatorsController;
    protected SharedPreferences mUserSharedPreferences;
    private AssistModeCoordinator mAssistModeCoordinator;
    protected EmergencyModeCoordinator mEmergencyModeCoordinator;
    private HazardModeCoordinator mHazardModeCoordinator;

    ProfileRepository mProfileRepo;
    private SignOffOverdueStatusObservable mSignOffOverdueStatusObservable;
    private final Configuration mConfig;
    /**
     * The last monitor state applied by handleMonitorState. It is null before the first one and
     * after a disconnection, and it drives both isStateChanged and the MONITORSTATE_CHANGED extra.
     */
    protected MONITOR_CENTER_STATE mMonitorCenterState;
    private SignInfo mSignInfo;

    /**
     * Stays null until the first updateSignedState call, so getSignState can report "unknown" as
     * well as true or false.
     */
    private Boolean signedInState = null;

    private Options mAppOptions;

    /**
     * Set once the monitor reports an on state or an automatic sign-on is sent. It blocks further
     * automatic sign-ons until startCommunication clears it.
     */
    protected boolean autoSigned = false;
    /**
     * Limits the non-automatic branch of autoSignOn(state) to its first call.
     */
    protected boolean inited = false;

    /**
     * The sign-on exchange in flight, or null. Service callbacks read it and cancelSendMessage
     * clears it, so every access holds messageLock.
     */
    private ActivitySendMessage sendMessage;
    private final Object messageLock = new Object();

    @Inject
    public MainPresenterImpl(Context context,
                             SafetyTimer safetyTimer,
                             @Named("user_data") SharedPreferences userSharedPreferences,
                             AssistModeCoordinator assistModeCoordinator,
                             EmergencyModeCoordinator emergencyModeCoordinator,
                             HazardModeCoordinator hazardModeCoordinator,
                             SignInfo signInfo,
                             SignOffOverdueStatusObservable signOffOverdueStatusObservable,
                             ProfileRepository profileRepository,
                             ConfigurationRepository configurationRepository) {
        super(context);
        // Keeps the application context rather than the one passed in, so the presenter does not
        // hold a screen-scoped context.
        mContext = context.getApplicationContext();
        mSafetyTimer = safetyTimer;
        mUserSharedPreferences = userSharedPreferences;
        mAssistModeCoordinator = assistModeCoordinator;
        mEmergencyModeCoordinator = emergencyModeCoordinator;
        mHazardModeCoordinator = hazardModeCoordinator;
        mProfileRepo = profileRepository;
        mSignOffOverdueStatusObservable = signOffOverdueStatusObservable;
        // Looks the configuration up by the stored login, or an empty login if none is stored.
        // mConfig may be null, so later uses check it; mAppOptions then stays null, which disables
        // every mode and automatic sign-on.
        mConfig = configurationRepository.getUserConfig(mUserSharedPreferences
                .getString(UserOptions.USER_LOGIN, ""));
        if (mConfig != null) {
            mAppOptions = mConfig.getOptions();
        }
        mSignInfo = signInfo;
    }

    /**
     * Listeners are added before the current status is replayed, so no change is lost between
     * registration and replay. The replay covers events raised before the presenter was connected.
     */
    @Override
    protected void handleServiceConnection() {
        getService().addLanneZaCommunicationsListener(this);
        getService().addLanneZaIndicatorStatusListener(this);
        mSafetyTimer.bindService(getService().getSafetyTimerContext());
        mIndicatorsController.updateIndicators(getService().GetCurrentIndicatorStatus());
        handleMonitorState(getService().GetCurrentMonitorState());
    }

    @Override
    protected void handleServiceDisconnection() {
        getService().removeLanneZaCommunicationsListener(this);
        getService().removeLanneZaIndicatorStatusListener(this);
        mSafetyTimer.unbindService();
        // Forgetting the state makes the first state after the next connection count as a change.
        mMonitorCenterState = null;
    }

    /**
     * True only when the stored text-presentation setting equals the ten-codes display value; the
     * default applies when nothing is stored.
     */
    @Override
    public boolean is10CodesAvailable() {
        return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(mUserSharedPreferences
                .getString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    }

    @Override
    public String getManualLocationCoords() {
        return mUserSharedPreferences.getString(UserOptions.MANUAL_LOCATION_COORDS, "");
    }

    @Override
    public String getManualLocationAddress() {
        return mUserSharedPreferences.getString(UserOptions.MANUAL_LOCATION, "");
    }

    /**
     * Only JOURNEY can have an icon. If the journey icon is missing, the case falls through to
     * default and returns null.
     */
    @Override
    String getIconUrlForType(TabBottomType type) {
        if(mConfig == null){
            return null;
        }
        Icons icons = mConfig.getIcons();
        switch (type) {
            case JOURNEY:
                if(icons != null && icons.getJourneyIcon() != null){
                    return icons.getJourneyIcon().getAndroidUrl();
                }
            default:
                return null;
        }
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
    public void onMainScreenLeft() {
        mSafetyTimer.stopTillEmergencyTimer();
    }

    @Override
    public void initToolbarTitle() {
        // The title changes only when a view is attached and a local profile exists for the stored
        // login; otherwise it stays as it is.
        if (getView() != null) {
            String userLogin = mUserSharedPreferences
                    .getString(UserOptions.USER_LOGIN, "");

            Profile profile = mProfileRepo.getLocalProfile(userLogin);
            if (profile != null) {
                getView().setTitle(profile.getFullName());
            }
        }
    }

    @Override
    public void onCommunicationsConnectionStatusChange(ConnectionStatus connectionStatus) {
        log("onCommunicationsConnectionStatusChange: " + connectionStatus);
    }

    @Override
    public void onCommunicationsStatusChange(CommunicationsState.Status status, String error) {
        log("onCommunicationsStatusChange: " + status + "; " + error);
    }

    @Override
    public void onCommunicationsStateChange(CommunicationsState state) {
        log("onCommunicationsStatusChange: " + state.status);
    }

    /**
     * The pending exchange gets the result under the lock, because cancelSendMessage may clear it
     * from another thread. The SafetyTimer is always notified, outside the lock.
     */
    @Override
    public void onCommunicationsTransmitResult(boolean success, int messageId, String error) {
        log("onCommunicationsStatusChange: " + success + ": " + error);

        synchronized (messageLock) {
            if (sendMessage != null) {
                sendMessage.TransmitResult(success, messageId, error);
            }
        }
        mSafetyTimer.onCommunicationsTransmitResult(success, messageId, error);
    }

    @Override
    public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE messageType, Object data) {
        log("onCommunicationsStatusChange: " + messageType + "; " + data);

        // Only MONITOR_STATE signals are handled; the SafetyTimer never sees other signal types
        // from here.
        if (messageType == CalAMP_Constants.ALONE_MESSAGE_TYPE.MONITOR_STATE) {
            try {
                // A payload of another type throws ClassCastException, which is recorded below,
                // and the signal is then dropped.
                MonitorCenterState monitorCenterState = (MonitorCenterState) data;
                // An accepted state marks the view accepted for EMERGENCY or ASSIST. Every
                // accepted signal returns early, so handleMonitorState and the timer are skipped
                // for it.
                if (monitorCenterState.monitorAccepts) {
                    if (monitorCenterState.monitorState.equals(MONITOR_CENTER_STATE.EMERGENCY)) {
                        if (getView() != null) {
                            getView().setAccepted(true, monitorCenterState.monitorState);
                        }
                    } else if (monitorCenterState.monitorState.equals(MONITOR_CENTER_STATE.ASSIST)) {
                        if (getView() != null) {
                            getView().setAccepted(true, monitorCenterState.monitorState);
                        }
                    }

                    return;
                } else {
                    // State changes and state requests are not replies to a sign-on, so they are
                    // not passed on. Any other action confirms the pending exchange.
                    if (monitorCenterState.actionRequested == CalAMP_Constants.ALONE_ACTION_TYPE.MONITOR_CHANGE
                            || monitorCenterState.actionRequested == CalAMP_Constants.ALONE_ACTION_TYPE.REQUEST_STATE) {

                    } else {
                        synchronized (messageLock) {
                            if (sendMessage != null) {
                                sendMessage.ReceiveConfirm(monitorCenterState);
                            }
                        }
                    }
                }

                // Non-accepted states are applied first, and the timer is notified afterwards.
                handleMonitorState(monitorCenterState);

                mSafetyTimer.onCommunicationsSignalService(messageType, data, getService(), isServiceBound());
            } catch (ClassCastException cce) {
                FirebaseCrashlytics.getInstance().recordException(cce);
                Timber.tag(MainPresenterImpl.class.getName()).d("BAD MonitorCenterState object");
            }
        }
    }

    @Override
    public void updateIndicatorStatus(IndicatorStatus indicatorStatus) {
        log("updateIndicatorStatus: " + indicatorStatus);
        mIndicatorsController.updateIndicators(indicatorStatus);
    }

    @Override
    public void updateState(MONITOR_CENTER_STATE monitorCenterState) {
        if (getView() != null) {
            getView().updateMONState(monitorCenterState);
        }
    }

    @Override
    public void init(IndicatorsController indicatorsController) {
        mIndicatorsController = indicatorsController;
    }

    /**
     * Clears the auto-sign flag only when shouldResetAutoSignFlag allows, then asks the service to
     * start communications. There is no state check, and the location hold is requested.
     */
    @Override
    public void startCommunication() {
        if(shouldResetAutoSignFlag()){
            autoSigned = false;
        }

        startSafetyService(null, LanneZaService.ServiceRequestType.START_COMMUNICATIONS, false, true);
    }

    @Override
    public boolean isCommunicationActive() {
        // Returns false when no service is bound.
        if (getService() != null) {
            return getService().isCommunicationsActive();
        }
        return false;
    }

    @Override
    public void addAssistModeUIUpdatesListener(AssistModeCoordinator.AssistModeUIUpdatesListener listener) {
        mAssistModeCoordinator.addAssistModeUIUpdatesListener(listener);
    }

    @Override
    public void removeAssistModeUIUpdatesListener(AssistModeCoordinator.AssistModeUIUpdatesListener listener) {
        mAssistModeCoordinator.removeAssistModeUIUpdatesListener(listener);
    }

    /**
     * Null counts as signed off and is always pushed to the timer. For other values the timer is
     * told only when they differ from the stored one, so repeating true does nothing.
     */
    @Override
    public void updateSignedState(Boolean isSigned) {
        if(isSigned == null) {
            signedInState = false;
            mSafetyTimer.updateSignedState(false);
        } else if(signedInState != isSigned) {
            signedInState = isSigned;
            mSafetyTimer.updateSignedState(isSigned);
        }
    }

    @Override
    public Boolean getSignState() {
        return signedInState;
    }

    @Override
    public void addEmergencyModeUIUpdatesListener(EmergencyModeCoordinator.EmergencyModeUIUpdatesListener listener) {
        mEmergencyModeCoordinator.addEmergencyModeUIUpdatesListener(listener);
    }

    @Override
    public void removeEmergencyModeUIUpdatesListener(EmergencyModeCoordinator.EmergencyModeUIUpdatesListener listener) {
        mEmergencyModeCoordinator.removeEmergencyModeUIUpdatesListener(listener);
    }

    @Override
    public void addHazardModeUIUpdatesListener(HazardModeCoordinator.HazardModeUIUpdatesListener listener) {
        mHazardModeCoordinator.addHazardModeUIUpdatesListener(listener);
    }

    @Override
    public void removeHazardModeUIUpdatesListener(HazardModeCoordinator.HazardModeUIUpdatesListener listener) {
        mHazardModeCoordinator.removeHazardModeUIUpdatesListener(listener);
    }

    /**
     * Assumes a bound service. No state, INVALID or OFF maps to EMPTY. Other states map by enum
     * name, e.g. ASSIST to TabBottomType.ASSIST; a state with no tab of the same name is recorded
     * and also maps to EMPTY.
     */
    @Override
    public TabBottomType getCurrentTab() {
        MonitorCenterState state = getService().GetCurrentMonitorState();
        if (state == null) {
            return TabBottomType.EMPTY;
        }
        MONITOR_CENTER_STATE monitorState = state.monitorState;
        if (monitorState.equals(MONITOR_CENTER_STATE.INVALID) || monitorState.equals(MONITOR_CENTER_STATE.OFF)) {
            return TabBottomType.EMPTY;
        } else {
            try {
                return TabBottomType.valueOf(monitorState.name());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return TabBottomType.EMPTY;
            }
        }
    }

    /**
     * Called from handleMonitorState with the new state. States not listed below leave timers and
     * modes as they are.
     */
    @Override
    public void onMonitorCenterStateChanged(MONITOR_CENTER_STATE monitorCenterState) {
        switch (monitorCenterState) {
            case HAZARD:
                // The hazard start time is reset before hazard mode starts, so the hazard timer
                // counts from this state change.
                mSafetyTimer.updateStartHazardTimeMillisToCurrentTime();

                startHazardMode();
                break;

            case EMERGENCY:
                startEmergencyMode();
                break;

            case ASSIST:
                // Assist restarts the safety start time, then starts assist mode and the safety
                // timer in that order.
                mSafetyTimer.setStartSafetyTimeMillisToCurrentTime();

                startAssistMode();
                startSafetyTimer();
                break;

            case ON:
                //fallthrough
            case OVER_DUE:
                // ON and OVER_DUE restart the safety period and cancel all three modes before the
                // safety timer starts again.
                mSafetyTimer.setStartSafetyTimeMillisToCurrentTime();

                cancelAssistMode();

                cancelHazardMode();
                cancelEmergencyMode();

                startSafetyTimer();
                break;

            // OFF only cancels the modes; the safety timer is not touched here.
            case OFF:
                cancelAssistMode();
                cancelHazardMode();
                cancelEmergencyMode();
                break;

            default:
                break;
        }
    }

    @Override
    public void showUnreadMessagesInAlert(Context context) {
        // Collects the current user's unread messages.
        List<MessageRecord> unreadMessages = new ArrayList<>();
        for (MessageRecord messageRecord : MessageRecord.getMessagesByUserLogin(mUserSharedPreferences
                .getString(UserOptions.USER_LOGIN, ""))) {
            if (messageRecord.getUnread()) {
                unreadMessages.add(messageRecord);
            }
        }

        // With none there is no dialog, no notification cancel and nothing marked. With one, the
        // dialog shows its sender and text. With several, it shows the first sender and a count,
        // and its button opens the message list.
        if (unreadMessages.size() == 0) {
            return;
        } else if (unreadMessages.size() == 1) {
            new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                    .setTitle(unreadMessages.get(0).getFrom())
                    .setMessage(unreadMessages.get(0).getText())
                    .setCancelable(false)
                    .setPositiveButton("CLOSE", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                    .setTitle(unreadMessages.get(0).getFrom())
                    .setMessage(String.format(context.getString(R.string.new_messages), unreadMessages.size()))
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.show_all), (dialog, which) -> {
                        openMessages(context);
                    })
                    .show();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(R.integer.notificationLanneZaNewMessage);

        // Messages are marked read as soon as the dialog is shown, not when it is closed.
        for (MessageRecord record : unreadMessages) {
            record.markRead();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. TaskStackBuilder adds
     * the declared parent activities, so Back returns to them.
     */
    protected void openMessages(Context context) {
        Intent intent = new Intent(context, MessagesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .startActivities();
    }

    /**
     * Without options every mode is refused, ON and EMPTY included. JOURNEY also needs the
     * build-time journey_enabled flag.
     */
    @Override
    public boolean isModeAllowed(TabBottomType mode) {
        if(mAppOptions == null){
            return false;
        }

        switch (mode) {
            case JOURNEY:
                return mContext.getResources().getBoolean(R.bool.journey_enabled)
                        && mAppOptions.getJourney();
            case ASSIST:
                return mAppOptions.getAssist();
            case HAZARD:
                return mAppOptions.getHazard();
            case EMERGENCY:
                return mAppOptions.getEmergency();
            case ON:
                //fallthrough
            case EMPTY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Assumes a bound service with a current state. The timer starts only when the state has a
     * valid sign-off time, and it is started with the state's safety-timer value.
     */
    private void startSafetyTimer() {
        MonitorCenterState monitorCenterState = getService().GetCurrentMonitorState();
        if (monitorCenterState.isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER)) {
            mSafetyTimer.startSafetyTimer(monitorCenterState.getTimeMs(MONITOR_CENTER_STATE.SAFETY_TIMER));
        }
    }

    /**
     * The coordinator is cancelled only when stopEmergencyTimer returns true. The flag passed says
     * whether the current state still has a valid sign-off time.
     */
    private void cancelEmergencyMode() {
        if (mSafetyTimer.stopEmergencyTimer()) {
            mEmergencyModeCoordinator.cancelEmergency(
                    getService().GetCurrentMonitorState()
                            .isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER)
            );
        }
    }

    @Override
    public void startEmergencyImmediately() {

    }

    @Override
    public void startEmergencyDelayed() {

    }

    /**
     * Only when startEmergencyTimer returns true are the other four timers stopped, before the
     * coordinator starts the emergency.
     */
    private void startEmergencyMode() {
        if (mSafetyTimer.startEmergencyTimer()) {
            mSafetyTimer.stopHazardTimer();
            mSafetyTimer.stopSafetyTimer();
            mSafetyTimer.stopAssistTimer();
            mSafetyTimer.stopTillEmergencyTimer();

            mEmergencyModeCoordinator.startEmergency();
        }
    }

    /**
     * Same pattern as emergency cancel: the coordinator hears of it only when stopAssistTimer
     * returns true.
     */
    public void cancelAssistMode() {
        if (mSafetyTimer.stopAssistTimer()) {
            mAssistModeCoordinator.cancelAssist(getService().GetCurrentMonitorState().
                    isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER));
        }
    }

    /**
     * The coordinator starts assist only when startAssistTimer returns true, with the current
     * sign-off validity.
     */
    public void startAssistMode() {
        if (mSafetyTimer.startAssistTimer()) {
            mAssistModeCoordinator.startAssist(getService().GetCurrentMonitorState()
                    .isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER));
        }
    }

    private void cancelHazardMode() {
        if (mSafetyTimer.stopHazardTimer()) {
            mHazardModeCoordinator.cancelHazard();
        }
    }

    /**
     * The hazard timer gets the current state's hazard duration. On success the safety timer is
     * stopped, because hazard replaces it.
     */
    private void startHazardMode() {
        if (mSafetyTimer.startHazardTimer(getLanneZaService().
                GetCurrentMonitorState().getTimeMs(MONITOR_CENTER_STATE.HAZARD_TIMER))) {
            mSafetyTimer.stopSafetyTimer();
            mHazardModeCoordinator.startHazard();
        }
    }

    @Override
    public LanneZaService getLanneZaService() {
        return getService();
    }

    @Override
    public MONITOR_CENTER_STATE getMonitorCenterState() {
        return mMonitorCenterState;
    }

    /**
     * Returns when there is no communications state. While communications are not ACTIVE, the
     * state is neither applied nor remembered.
     */
    private void handleMonitorState(MonitorCenterState monitorCenterState) {
        CommunicationsState communicationsState = getService().GetCurrentCommunicationsState();
        if (communicationsState == null){
            return;
        }

        if (communicationsState.status.get() == CommunicationsState.Status.ACTIVE) {
            onMonitorCenterStateChanged(monitorCenterState.monitorState);
            // An on state sets autoSigned, so a later automatic sign-on is skipped. The view is
            // told of the sign-on and location starts with a hold, but only when a view is
            // attached.
            if (MONITOR_CENTER_STATE.isOn(monitorCenterState.monitorState)) {
                autoSigned = true;

                if (getView() != null) {
                    getView().handleSignOn(getService().GetCurrentMonitorState()
                            .isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER));
                    startSafetyService(monitorCenterState, LanneZaService.ServiceRequestType.START_LOCATION, true, true);
                }
            } else {
                if (getView() != null) {
                    // ISC states only clear the sign-on. OFF clears it and stops location without
                    // a hold. Any other state disables sign-on and stops location.
                    if (MONITOR_CENTER_STATE.isIsc(monitorCenterState.monitorState)) {
                        getView().handleSignOn(false);
                    } else if (monitorCenterState.monitorState.equals(MONITOR_CENTER_STATE.OFF)) {
                        getView().handleSignOn(false);
                        startSafetyService(monitorCenterState, LanneZaService.ServiceRequestType.STOP_LOCATION, true, false);
                    } else {
                        getView().disableSignOn();
                        startSafetyService(monitorCenterState, LanneZaService.ServiceRequestType.STOP_LOCATION, true, false);
                    }
                }
            }

            // The sign-off time is saved on every applied state before SignInfo reloads the user
            // data.
            mUserSharedPreferences.edit()
                    .putLong(UserOptions.SIGN_OFF_TIME,
                            monitorCenterState.getTimeMs(MONITOR_CENTER_STATE.SIGN_OFF_TIMER))
                    .apply();
            mSignInfo.updateUserData();

            if (getView() != null) {
                // Evaluated as (previous set and different) or (previous null and new set). ASSIST
                // then ON gives true, ON then ON gives false, and the first state after connecting
                // gives true.
                boolean isStateChanged = mMonitorCenterState != null &&
                        !mMonitorCenterState.equals(monitorCenterState.monitorState)
                        || mMonitorCenterState == null && monitorCenterState.monitorState != null;

                getView().updateMonitorStatus(
                        monitorCenterState.getMonitorStatus(is10CodesAvailable()),
                        monitorCenterState.monitorState,
                        isStateChanged);
                getView().setAccepted(monitorCenterState.monitorAccepts, monitorCenterState.monitorState);
            }

            // Stored only after the view update, so the comparison above always sees the previous
            // state.
            mMonitorCenterState = monitorCenterState.monitorState;
        }
    }

    private void startSafetyService(MonitorCenterState monitorCenterState,
                                    LanneZaService.ServiceRequestType type,
                                    boolean checkState,
                                    boolean startLocationHold) {

        // MONITORSTATE_CHANGED is added only when checkState is set and a state is given. It is
        // true only when the previous state is known, not INVALID and different; INVALID then ON
        // gives false. LocationHold is either true or absent.
        Intent intent = new Intent(mContext, LanneZaService.class)
                .putExtra("RequestType", type);
        if (checkState && monitorCenterState != null) {
            intent.putExtra(MONITORSTATE_CHANGED, mMonitorCenterState != null &&
                    !mMonitorCenterState.equals(MONITOR_CENTER_STATE.INVALID) &&
                    !mMonitorCenterState.equals(monitorCenterState.monitorState));
        }
        if (startLocationHold) {
            intent.putExtra("LocationHold", true);
        }
        Utils.startService(mContext, intent);
    }

    /**
     * True only for OFF with no earlier automatic sign-on and options that enable it.
     */
    protected boolean isNeedToAutoSignOn(MONITOR_CENTER_STATE monitorCenterState) {
        if (monitorCenterState.equals(MONITOR_CENTER_STATE.OFF) && !autoSigned) {
            if (mAppOptions != null) {
                return mAppOptions.getAutoSignOn();
            }
        }
        return false;
    }

    /**
     * After a real automatic sign-on, both flags are set. Otherwise, on the first call only, the
     * view is initialised and the sign-on form shown if the stored flag requires it; inited is set
     * even without a view.
     */
    @Override
    public void autoSignOn(MONITOR_CENTER_STATE monitorCenterState) {
        if (isNeedToAutoSignOn(monitorCenterState)) {
            autoSignOn();
            autoSigned = true;
            inited = true;
        } else if (!inited) {
            if (getView() != null) {
                getView().initAfterSignOn();
            }
            inited = true;
            if (isSignOnFormRequired()) {
                showSignOnForm();
            }
        }
    }

    @Override
    public void autoSignOn() {
        String location = mUserSharedPreferences.getString(
                UserOptions.MANUAL_LOCATION, "");
        if (getView() != null) {
            // Sending is abandoned, with no loading shown, when GPS is not GOOD, no manual
            // location exists and the view chooses to act on that. Without a view this check is
            // skipped and the send goes ahead.
            if (isServiceBound() &&
                    getService().GetCurrentIndicatorStatus().statusOfGPS()
                            != IndicatorImageManager.IndicatorState.GOOD &&
                    location.isEmpty() &&
                    getView().actionsOnEmptyManualLocationNeeded()) {
                return;
            }
            getView().showSignLoading();
        }

        // The shift length comes from the configured default shift hours in milliseconds: 8.5
        // hours gives 30,600,000 ms. It is 0 without a config, so sign-off equals sign-on.
        long duration = 0;
        if (mConfig != null) {
            duration = (long) (mConfig.getMonitor().
                    getDefaultShiftHours() * 3600000.0);
        }
        long signOff = UtilitiesTime.clearSecondsAndMillis(System.currentTimeMillis() + duration);
        long signOn = UtilitiesTime.clearSecondsAndMillis(System.currentTimeMillis());

        mUserSharedPreferences.edit()
                .putLong(UserOptions.SIGN_ON_TIME, signOn)
                .putLong(UserOptions.SIGN_OFF_TIME, signOff)
                .putLong(UserOptions.SHIFT_DURATION, duration)
                .apply();
        mSignInfo.updateUserData();

        // The sign-off instant is sent in epoch seconds: 1,700,000,000,000 ms becomes
        // 1,700,000,000.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(signOff);
        List<ParameterPair> parametersToSend = new ArrayList<>();
        parametersToSend.add(new ParameterPair(
                CalAMP_Constants.DATA_TYPES.STOP_MONITORING_TIME, seconds));

        // The zone offset at this instant, daylight saving included, in seconds; an offset of +2
        // hours gives 7200.
        int fromUtcToLocalSeconds = TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;
        parametersToSend.add(new ParameterPair(
                CalAMP_Constants.DATA_TYPES.TZ_OFFSET_SECONDS, fromUtcToLocalSeconds));

        if (!location.isEmpty()) {
            parametersToSend.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MANUAL_LOCATION, location));
        }

        // Creating and sending under the lock means callbacks see either no exchange or this one
        // once sent.
        synchronized (messageLock) {
            sendMessage = new ActivitySendMessage(getService(), this, mContext);
            sendMessage.Send(CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON, parametersToSend);
        }
    }

    /**
     * Timeout discards the exchange and reports failure. A confirmation of MONITORING_ON discards
     * it and marks the user signed on. Transmit success only shows a snackbar and keeps the
     * exchange waiting for confirmation. Other results and action types are ignored.
     */
    @Override
    public void sendResult(int code, Object actionType, int result) {
        switch (result) {
            // no answer from the monitoring center in time
            case ActivitySendMessage.MONITOR_TIMEOUT_ANSWER:
                cancelSendMessage();
                if (getView() != null) {
                    getView().cancelSignLoading();
                    getView().showSnackBar(mContext.getString(R.string.monitor_center_timeout));
                    getView().initAfterSignOnFailed();
                }
                break;

            case ActivitySendMessage.RECEIVED_CONFIRM_ANSWER:
                if (getRequestedActionType(actionType) == CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON) {
                    cancelSendMessage();

                    updateState(MONITOR_CENTER_STATE.ON);
                    mSignInfo.updateSignedState(true);
                    if (getView() != null) {
                        getView().cancelSignLoading();
                        getView().initAfterSignOn();
                        showSignOnForm();
                    }
                }
                break;

            case ActivitySendMessage.TRANSMIT_SUCCESS_ANSWER:
                if (getRequestedActionType(actionType) == CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON) {
                    if (getView() != null) {
                        getView().showSnackBar(String.format(mContext.getString(R.string.sent_successfully_template),
                                is10CodesAvailable() ?
                                        MONITOR_CENTER_STATE.ON.code10Text :
                                        mContext.getString(R.string.sign_on)));
                    }
                }
                break;
        }
    }

    @Override
    public void cancelSendMessage() {
        // Cancelling and clearing under the lock stops later service callbacks from reaching a
        // cancelled exchange.
        synchronized (messageLock) {
            if (sendMessage != null) {
                sendMessage.Cancel();
                sendMessage = null;
            }
        }
    }

    /**
     * The exchange is discarded so a retry starts a fresh one.
     */
    @Override
    public void onTransmitFailed(CalAMP_Constants.ALONE_ACTION_TYPE type, String errorMessage) {
        cancelSendMessage();
        if (getView() != null) {
            getView().cancelSignLoading();
            getView().promptUserForRetry(errorMessage);
        }
    }

    /**
     * Does nothing without a view. A missing or empty number and an unavailable phone each produce
     * their own snackbar.
     */
    @Override
    public void callToMonitoringCenter() {
        if (getView() == null) {
            return;
        }

        String number = null;
        if(mConfig != null){
            number = mConfig.getMonitor().getMonitorCenterPhoneNumber();
        }

        if (number != null && !number.isEmpty()) {
            if (Utilities.isPhoneAvailable(mContext)) {
                getView().callToMonitoringCenter(number);
            } else {
                getView().showSnackBar(mContext.getResources()
                        .getString(R.string.error_no_phone_available));
            }
        } else {
            getView().showSnackBar(mContext.getResources()
                    .getString(R.string.error_monitoring_center_number_missing));
        }
    }

    /**
     * Both flags are written together, and the view is told only if attached.
     */
    @Override
    public void logout() {
        mUserSharedPreferences.edit()
                .putBoolean(UserOptions.IS_LOGGED_IN, false)
                .putBoolean(UserOptions.IS_LOGGED_OUT, true)
                .apply();
        if (getView() != null) {
            getView().logout();
        }
    }

    /**
     * Read by isSignOnFormRequired; nothing here clears it.
     */
    @Override
    public void setSignOnFormRequired() {
        mUserSharedPreferences.edit()
                .putBoolean(UserOptions.SHOULD_USER_SUBMIT_SIGN_ON_FORM, true)
                .apply();
    }

    /**
     * The retry count times the round trip in seconds, in milliseconds: 3 retries and 10 s give
     * 30,000. It is 0 without a config, and 1000L keeps the product in long arithmetic.
     */
    @Override
    public long getResponseTimeoutTime() {
        if (mConfig != null) {
            Communication communication = mConfig.getCommunication();
            int messageRetry = communication.getMessageRetry();
            return messageRetry * 1000L * communication.getRoundTripSec();
        }
        return 0;
    }

    private boolean isSignOnFormRequired() {
        return mUserSharedPreferences.getBoolean(UserOptions.SHOULD_USER_SUBMIT_SIGN_ON_FORM, false);
    }

    /**
     * Null unless the config, communication settings, login and a non-empty sign-on URL all exist.
     * With a local profile the URL is filled in with login, profile and possibly null coordinates;
     * without one it is returned unchanged.
     */
    private String getUrlForOpen(Double lat, Double lng) {
        String urlForOpen = null;

        if(mConfig != null){
            Communication communication = mConfig.getCommunication();
            String userLogin = mConfig.getUserLogin();
            if(communication != null && userLogin != null){
                String signOnURL = communication.getSignOnURL();
                if(signOnURL != null && !signOnURL.isEmpty()){
                    urlForOpen = signOnURL;
                    Profile profile = mProfileRepo.getLocalProfile(userLogin);
                    if (profile != null) {
                        urlForOpen = Utils.getUrlFormattedWithParameters(userLogin,
                                signOnURL, profile, lat, lng);
                    }
                }
            }
        }

        return urlForOpen;
    }

    /**
     * Coordinates are passed only when the service has a last location with a position, otherwise
     * null. The view receives the URL only when it is non-empty.
     */
    private void showSignOnForm() {
        if (getView() != null) {
            LanneZaService service = getService();
            Double lat = null;
            Double lng = null;
            if (service != null && getService().GetLastLocation() != null &&
                    getService().GetLastLocation().GetPosition() != null) {
                lat = getService().GetLastLocation().GetPosition().getLatitude();
                lng = getService().GetLastLocation().GetPosition().getLongitude();
            }

            String url = getUrlForOpen(lat, lng);
            if (!TextUtils.isEmpty(url)) {
                getView().onSignCompleted(url);
            }
        }
    }

    @Override
    public void onLocationFound(String webURL) {

    }

    @Override
    public void saveManualLocation(String address, String location) {

    }

    private void log(String msg) {
    }
}
