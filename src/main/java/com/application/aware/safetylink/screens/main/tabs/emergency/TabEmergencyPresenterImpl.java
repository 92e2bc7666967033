/*
 * Presenter behind the emergency tab. When the bound service connects, it registers for
 * communications events. configureUI then shows either the emergency UI, or the normal UI plus the
 * SafetyTimer countdown. Both the start and cancel buttons go through send, which builds parameter
 * pairs for a manual location and a note and hands them to a new ActivitySendMessage. The
 * service's transmit results and monitor-state signals are forwarded to that message, which
 * reports back through sendResult or onTransmitFailed; messageLock keeps these steps from
 * interleaving over the shared mSendMessage field.
 */
package com.application.aware.safetylink.screens.main.tabs.emergency;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.common.SendMessageListener;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.companion.IndicatorImageManager;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.data.models.Configuration;
import com.lanneza.android.lanneza.R;

import java.util.ArrayList;
import java.util.List;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter of the emergency tab. Timer and mode listeners go to the SafetyTimer and the
 * EmergencyModeCoordinator; the tab's comment is stored under the EMERGENCY page name. The
 * emergency is sent as EMERGENCY and ended with a check-in (MONITORING_ON).
 */
public class TabEmergencyPresenterImpl extends TabEmergencyPresenter implements SendMessageListener, LanneZaCommunicationsListener {
    /** Countdown from showing the tab until the emergency is sent. */
    static final long TILL_EMERGENCY_MS = 10000;

    private final Context mContext;
    private final SafetyTimer mSafetyTimer;
    private final EmergencyModeCoordinator mEmergencyModeCoordinator;
    private final SharedPreferences mUserSharedPreferences;
    private final ConfigurationRepository mConfigurationRepository;
    private final CommentRepository mCommentRepository;
    private final Analytics mAnalytics;
    /**
     * Guards mSendMessage. send, cancelSendMessage and the two forwarding callbacks all take this
     * lock, so a result is never forwarded to a message while it is being replaced or cleared.
     */
    private final Object messageLock = new Object();
    /**
     * The message of the latest send. It is null when no send is pending, and again after a
     * confirm, timeout, failure or disconnect.
     */
    private ActivitySendMessage mSendMessage;

    @Inject
    public TabEmergencyPresenterImpl(Context context,
                                     SafetyTimer safetyTimer,
                                     EmergencyModeCoordinator emergencyModeCoordinator,
                                     @Named("user_data") SharedPreferences userSharedPreferences,
                                     ConfigurationRepository configurationRepository,
                                     CommentRepository commentRepository,
                                     Analytics analytics) {
        super(context);
        mContext = context;
        mSafetyTimer = safetyTimer;
        mEmergencyModeCoordinator = emergencyModeCoordinator;
        mUserSharedPreferences = userSharedPreferences;
        mConfigurationRepository = configurationRepository;
        mCommentRepository = commentRepository;
        mAnalytics = analytics;
    }

    @Override
    protected void handleServiceConnection() {
        // Needed before any send, since confirmations reach mSendMessage only through these
        // callbacks.
        getService().addLanneZaCommunicationsListener(this);
    }

    @Override
    protected void handleServiceDisconnection() {
        getService().removeLanneZaCommunicationsListener(this);
        // A pending send is dropped on disconnect, so no later result is forwarded to it.
        cancelSendMessage();
    }
    @Override
    public void addEmergencyTimerUIUpdatesListener(SafetyTimer.EmergencyTimerUIUpdatesListener listener) {
        mSafetyTimer.addEmergencyTimerUIUpdatesListener(listener);
    }

    @Override
    public void removeEmergencyTimerUIUpdatesListener(SafetyTimer.EmergencyTimerUIUpdatesListener listener) {
        mSafetyTimer.removeEmergencyTimerUIUpdatesListener(listener);
    }

    @Override
    public void addEmergencyModeUpdatesListener(EmergencyModeCoordinator.EmergencyModeUpdatesListener listener) {
        mEmergencyModeCoordinator.addEmergencyModeUpdatesListener(listener);
    }

    @Override
    public void removeEmergencyModeUpdatesListener(EmergencyModeCoordinator.EmergencyModeUpdatesListener listener) {
        mEmergencyModeCoordinator.removeEmergencyModeUpdatesListener(listener);
    }

    @Override
    public void stopTillEmergencyTimer() {
        mSafetyTimer.stopTillEmergencyTimer();
    }

    @Override
    public boolean is10CodesAvailable() {
        // True only when the stored text-presentation value equals the ten-codes display value;
        // when nothing is stored, the default's display value is compared instead.
        return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(mUserSharedPreferences
                .getString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    }

    /**
     * Shows the tab for the current monitor state; outside an emergency the countdown to the
     * emergency starts.
     */
    @Override
    public void configureUI() {
        // Nothing happens until both the service and the view are bound, so earlier calls have no
        // effect.
        if (!isServiceBound() || getView() == null) {
            return;
        }
        if (getService().GetCurrentMonitorState().monitorState == MONITOR_CENTER_STATE.EMERGENCY) {
            getView().changeUIForEmergencyStarted();
        } else {
            getView().changeUIForEmergencyCancelled();
            // Each call made outside an emergency starts the countdown again with the full
            // TILL_EMERGENCY_MS.
            mSafetyTimer.startTillEmergencyTimer(TILL_EMERGENCY_MS);
        }
    }

    @Override
    public void onButtonStartEmergencyClicked(String comment) {
        mAnalytics.trackEvent(Events.buttonClicked("Emergency_Start_Button_Clicked"));
        send(CalAMP_Constants.ALONE_ACTION_TYPE.EMERGENCY, comment);
    }

    /**
     * An emergency goes out even without a location; the user is only warned.
     */
    private void send(CalAMP_Constants.ALONE_ACTION_TYPE type, String comment) {
        // With no bound service, nothing is sent and the view is not told.
        if (!isServiceBound()) {
            return;
        }
        // An empty string means no manual location was entered.
        String manualLocation = mUserSharedPreferences.getString(UserOptions.MANUAL_LOCATION, "");
        // The warning needs all three conditions: GPS not GOOD, no manual location, and a bound
        // view. The send goes on either way.
        if (getService().GetCurrentIndicatorStatus().statusOfGPS() != IndicatorImageManager.IndicatorState.GOOD
                && manualLocation.isEmpty() && getView() != null) {
            getView().showManualLocationWarning();
        }
        List<ParameterPair> dataList = new ArrayList<>();
        if (!manualLocation.isEmpty()) {
            dataList.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MANUAL_LOCATION, manualLocation));
        }
        // Null or blank comments add no note. For example, "  " trims to empty and is skipped,
        // while " hi " is sent untrimmed.
        if (comment != null && !comment.trim().isEmpty()) {
            dataList.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MONITOR_NOTE, comment));
        }
        synchronized (messageLock) {
            // A new message is made for each send; it reports back to this presenter through
            // SendMessageListener.
            mSendMessage = new ActivitySendMessage(getService(), this, mContext);
            mSendMessage.Send(type, dataList);
        }
    }

    @Override
    public String getComment() {
        return mCommentRepository.getComment(TabBottomType.EMERGENCY.name());
    }

    @Override
    public void setComment(String comment) {
        mCommentRepository.setComment(TabBottomType.EMERGENCY.name(), comment);
    }

    @Override
    public void cancelSendMessage() {
        synchronized (messageLock) {
            if (mSendMessage != null) {
                // The message is cancelled and cleared under the lock; a second call finds null
                // and does nothing.
                mSendMessage.Cancel();
                mSendMessage = null;
            }
        }
    }

    @Override
    public void emergencyCanceledDialog(boolean isCanceled) {
        // Only the event name depends on the flag: true tracks the closed event and false the
        // answered one.
        mAnalytics.trackEvent(Events.just(isCanceled ? "Emergency_Cancel_Dialog_Closed" : "Emergency_Cancel_Dialog_Answered"));
    }

    @Override
    public void onButtonCancelClicked(String comment, boolean isSmsAvailable) {
        mAnalytics.trackEvent(Events.buttonClicked("Emergency_Cancel_Button_Clicked"));
        send(CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON, comment);
    }

    /**
     * 5 and 1: no answer in time; 4: the centre confirmed. A confirmed emergency dials the
     * monitoring centre when its number is configured.
     */
    @Override
    public void sendResult(int code, Object requestedActionType, int answer) {
        // The message is cleared before the view check, so a confirm or timeout ends the send even
        // with no view; other codes leave it pending.
        if (code == ActivitySendMessage.RECEIVED_CONFIRM || code == ActivitySendMessage.MONITOR_TIMEOUT) {
            cancelSendMessage();
        }
        if (getView() == null) {
            return;
        }
        if (code == ActivitySendMessage.MONITOR_TIMEOUT) {
            getView().showSnackBar(mContext.getString(R.string.monitor_center_timeout));
        } else if (code == ActivitySendMessage.RECEIVED_CONFIRM) {
            getView().clearComments();
            // A confirmed MONITORING_ON, which is the cancel, shows only the cancel snackbar; the
            // comment is cleared in both cases.
            if (getRequestedActionType(requestedActionType) != CalAMP_Constants.ALONE_ACTION_TYPE.EMERGENCY) {
                getView().showSnackBar(mContext.getString(R.string.cancel_sent));
                return;
            }
            getView().onSendClicked();
            // The user config is looked up by the stored login, with an empty string when no login
            // is stored.
            Configuration config = mConfigurationRepository.getUserConfig(mUserSharedPreferences.getString(UserOptions.USER_LOGIN, ""));
            String number = config != null && config.getMonitor() != null ? config.getMonitor().getMonitorCenterPhoneNumber() : null;
            // The call is placed only for a non-empty number when Utilities.isPhoneAvailable
            // agrees; otherwise the confirm ends with the sent message.
            if (number != null && !number.isEmpty() && Utilities.isPhoneAvailable(mContext)) {
                getView().callEmergency(number);
            }
        }
    }

    @Override
    public void onTransmitFailed(CalAMP_Constants.ALONE_ACTION_TYPE type, String errorMessage) {
        // The pending message is cleared first, then the error is shown with the action type that
        // failed.
        cancelSendMessage();
        if (getView() != null) {
            getView().showDialogWithResult(type, errorMessage);
        }
    }

    /**
     * Connection and state changes have no effect on this tab; only transmit results and signals
     * are used.
     */
    @Override
    public void onCommunicationsConnectionStatusChange(ConnectionStatus connectionStatus) {
    }

    @Override
    public void onCommunicationsStatusChange(CommunicationsState.Status status, String error) {
    }

    @Override
    public void onCommunicationsStateChange(CommunicationsState state) {
    }

    @Override
    public void onCommunicationsTransmitResult(boolean success, int messageId, String error) {
        synchronized (messageLock) {
            if (mSendMessage != null) {
                // Forwarded only while a send is pending; results that arrive after a confirm,
                // timeout or cancel are dropped.
                mSendMessage.TransmitResult(success, messageId, error);
            }
        }
    }

    @Override
    public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE type, Object data) {
        // Only monitor-state signals that carry a MonitorCenterState are passed on, as the
        // confirmation for the pending message.
        if (type == CalAMP_Constants.ALONE_MESSAGE_TYPE.MONITOR_STATE && data instanceof MonitorCenterState) {
            synchronized (messageLock) {
                if (mSendMessage != null) {
                    mSendMessage.ReceiveConfirm((MonitorCenterState) data);
                }
            }
        }
    }
}
