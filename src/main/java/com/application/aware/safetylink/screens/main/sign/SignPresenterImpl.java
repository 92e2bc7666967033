/*
 * Drives the sign-on and sign-off screen: init builds the screen's starting Bundle, and signOn or
 * signOff check the location rule, update the stored shift times and send a monitoring request
 * through ActivitySendMessage. The service's communication callbacks hand transmit results and
 * monitor-center state to the in-flight request, and sendResult and onTransmitFailed then update
 * the view and the signed-on state. sendMessage is shared between screen actions and these
 * callbacks, and every access to it goes through messageLock. The presenter is registered as a
 * communications listener only while the service is connected.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.common.SendMessageListener;
import com.application.aware.safetylink.core.common.UtilitiesTime;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.companion.IndicatorImageManager;
import com.application.aware.safetylink.core.mon.MonitorCenterConfigurationInformation;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.models.Options;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.CommentRepository;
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

public class SignPresenterImpl extends SignPresenter implements SendMessageListener, LanneZaCommunicationsListener {
    private static final String TAG = SignPresenterImpl.class.getName();

    private final SignInfo mSignInfo;
    private final CommentRepository mCommentRepository;
    private final Context mContext;
    private final SharedPreferences userSharedPreferences;
    private final ConfigurationRepository configurationRepository;

    private final Analytics mAnalytics;
    /**
     * Guards every read and write of sendMessage, so cancelling, replacing and forwarding results
     * to the request cannot interleave.
     */
    private final Object messageLock = new Object();
    /**
     * The request in flight, or null when none is pending. Each sign action replaces it, and
     * cancelSendMessage clears it.
     */
    private ActivitySendMessage sendMessage;

    /**
     * Set only by init(null), when the screen edits the sign-off time of a running shift. Once
     * set, it stays true for this instance and makes a MONITORING_ON success show the "changed"
     * text instead of the "sent" text.
     */
    private boolean isChangeSignOffTime = false;

    @Inject
    public SignPresenterImpl(Application context,
                             CommentRepository commentRepository,
                             SignInfo signInfo,
                             @Named("user_data") SharedPreferences userSharedPreferences,
                             ConfigurationRepository configurationRepository,
                             Analytics analytics) {
        super(context);
        mSignInfo = signInfo;
        mCommentRepository = commentRepository;
        mContext = context;
        this.userSharedPreferences = userSharedPreferences;
        this.configurationRepository = configurationRepository;
        this.mAnalytics = analytics;
    }

    @Override
    protected void handleServiceConnection() {
        // Registering here lets the onCommunications* callbacks below reach this presenter once
        // the service is bound.
        getService().addLanneZaCommunicationsListener(this);
    }

    @Override
    protected void handleServiceDisconnection() {
        getService().removeLanneZaCommunicationsListener(this);
    }

    @Override
    public Bundle init(Boolean isSignOn) {
        String manualLocation = userSharedPreferences
                .getString(UserOptions.MANUAL_LOCATION, mContext.getString(R.string.none));
        String login = userSharedPreferences
                .getString(UserOptions.USER_LOGIN, "");
        // The login defaults to an empty string when no user is stored, and the configuration is
        // looked up by that value.
        Configuration userConfig = configurationRepository.getUserConfig(login);
        final boolean editShiftTimeAvailable = userConfig.getOptions().getEditShiftTime();

        long time = 0;
        Bundle bundle = new Bundle();
        if (isSignOn == null) {
            isChangeSignOffTime = true;

            time = userSharedPreferences.getLong(UserOptions.SIGN_OFF_TIME, 0);
            bundle.putLong(UserOptions.SIGN_OFF_TIME, time);
            bundle.putBoolean(Options.EDIT_SHIFT_TIME, editShiftTimeAvailable);
        } else if (isSignOn) {
            // SHIFT_DURATION is written by signOn as sign-off minus sign-on and removed by
            // signOff. So it is 0 here after a sign-off, and the default shift hours apply.
            long shiftDuration = userSharedPreferences.getLong(UserOptions.SHIFT_DURATION, 0);
            long defaultOffset = UtilitiesTime.convertHoursToMillis(userConfig.getMonitor().getDefaultShiftHours());

            // Example: at 09:15:42 with a stored 8h duration and editing allowed, time becomes
            // 09:15:00 + 8h = 17:15:00. If editing is not allowed or the duration is 0, default
            // hours of 12 give 21:15:00.
            time = UtilitiesTime.clearSecondsAndMillis(System.currentTimeMillis()); // clean seconds from time

            if (editShiftTimeAvailable && shiftDuration != 0) {
                time += shiftDuration;
            } else {
                time += defaultOffset;
            }

            bundle.putLong(UserOptions.SIGN_OFF_TIME, time);
            bundle.putBoolean(Options.EDIT_SHIFT_TIME, editShiftTimeAvailable);
        }
        // Unset locations show the "none" resource text here, whereas signOn and signOff read the
        // same key with an empty default to test for a missing location.
        bundle.putString(UserOptions.MANUAL_LOCATION, manualLocation);
        return bundle;
    }

    @Override
    public void signOn(Bundle signInfo, Context context) {
        long signOffTime = signInfo.getLong(UserOptions.SIGN_OFF_TIME);
        String comments = signInfo.getString(UserOptions.COMMENTS);
        String manualLocation = userSharedPreferences.getString(UserOptions.MANUAL_LOCATION, "");

        // When the service is bound, a manual location or a GOOD GPS state is required. Otherwise
        // a snackbar explains why, and the method returns before anything is stored or sent. When
        // the service is unbound, the check is skipped.
        if (isServiceBound()) {
            if (manualLocation.isEmpty() &&
                    getService().GetCurrentIndicatorStatus().statusOfGPS() != IndicatorImageManager.IndicatorState.GOOD) {
                if (getView() != null) {
                    getView().showSnackBarNotification(context.getString(R.string.manual_location_required));
                }
                return;
            }
        }

        if (getView() != null) {
            getView().showLoading();
        }

        // Both ends are cut to whole minutes, so the stored duration is minute-aligned. Example: a
        // sign-off of 17:15:30 at 09:15:42 stores 17:15:00, 09:15:00 and a duration of 8h.
        signOffTime = UtilitiesTime.clearSecondsAndMillis(signOffTime);
        long signOnTime = UtilitiesTime.clearSecondsAndMillis(System.currentTimeMillis());

        // Shift times are saved before the request is sent, so mSignInfo reads the new values in
        // the next step.
        userSharedPreferences.edit().putLong(UserOptions.SIGN_ON_TIME, signOnTime)
                .putLong(UserOptions.SIGN_OFF_TIME, signOffTime)
                .putLong(UserOptions.SHIFT_DURATION, signOffTime - signOnTime).apply();

        mSignInfo.updateUserData();

        long signOffTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(signOffTime);
        List<ParameterPair> parameterPairArray = new ArrayList<>();
        parameterPairArray.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.STOP_MONITORING_TIME, (int) signOffTimeSeconds));
        // getOffset returns milliseconds for the current instant, including daylight saving, so
        // UTC-5 becomes -18000 seconds.
        int tzOffset = TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;
        parameterPairArray.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.TZ_OFFSET_SECONDS, tzOffset));

        // Location and note pairs are added only when non-empty, so the request can carry just the
        // stop time and the offset.
        if (!manualLocation.isEmpty()) {
            parameterPairArray.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MANUAL_LOCATION, manualLocation));
        }
        if (comments != null && !comments.isEmpty()) {
            parameterPairArray.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MONITOR_NOTE, comments));
        }
        synchronized (messageLock) {
            // The new request replaces the reference held in sendMessage. Creating it under the
            // lock makes sure that results forwarded from the callbacks reach this request.
            sendMessage = new ActivitySendMessage(getService(), this, context);
            sendMessage.Send(CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON, parameterPairArray);
        }

        mAnalytics.trackEvent(Events.buttonClicked("Sign_On_Button_Clicked"));
    }

    @Override
    public void signOff(Bundle signInfo, Context context) {
        mCommentRepository.clearComments();

        String comments = signInfo.getString(UserOptions.COMMENTS);
        String manualLocation = userSharedPreferences.getString(UserOptions.MANUAL_LOCATION, "");

        if (isServiceBound()) {
            if (manualLocation.isEmpty() &&
                    getService().GetCurrentIndicatorStatus().statusOfGPS() != IndicatorImageManager.IndicatorState.GOOD) {
                if (getView() != null) {
                    getView().showSnackBarNotification(context.getString(R.string.manual_location_required));
                }
                return;
            }
        }

        if (getView() != null) {
            getView().showLoading();
        }

        // Removing all three shift keys makes the next init(true) fall back to the default shift
        // hours.
        userSharedPreferences.edit().remove(UserOptions.SIGN_ON_TIME)
                .remove(UserOptions.SIGN_OFF_TIME)
                .remove(UserOptions.SHIFT_DURATION).apply();

        mSignInfo.updateUserData();

        // Unlike sign-on, no stop time or timezone offset is sent; only the optional location and
        // note go with MONITORING_OFF.
        List<ParameterPair> parameterPairArray = new ArrayList<>();
        if (!manualLocation.isEmpty()) {
            parameterPairArray.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MANUAL_LOCATION, manualLocation));
        }
        if (comments != null && !comments.isEmpty()) {
            parameterPairArray.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MONITOR_NOTE, comments));
        }
        synchronized (messageLock) {
            sendMessage = new ActivitySendMessage(getService(), this, context);
            sendMessage.Send(CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_OFF, parameterPairArray);
        }

        mAnalytics.trackEvent(Events.buttonClicked("Sign_Off_Button_Clicked"));
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending request so that no result is routed to a view that is gone.
        cancelSendMessage();
    }

    @Override
    public void cancelSendMessage() {
        synchronized (messageLock) {
            // Cancel first, then null, so later transmit results and monitor states are dropped by
            // the null checks in the callbacks.
            if (sendMessage != null) {
                sendMessage.Cancel();
                sendMessage = null;
            }
        }
    }

    @Override
    public boolean isValidTime(long time) {
        // Accepts times from now up to exactly 24h ahead, both ends inclusive. Example: at 09:00,
        // a time of 08:59 fails and 09:00 the next day passes. The clock is read twice, so the two
        // bounds can differ by a few milliseconds.
        return time >= System.currentTimeMillis()
                && time <= System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
    }

    @Override
    public void sendResult(int code, Object actionType, int resultCode) {
        // A success answer shows the result and records the signed state but keeps the loading
        // indicator up. A confirmation or a timeout ends the request. Other result codes are
        // ignored.
        switch (resultCode) {
            case ActivitySendMessage.TRANSMIT_SUCCESS_ANSWER: { // response received
                boolean codes10Available = is10CodesAvailable();
                switch (getRequestedActionType(actionType)) {
                    case MONITORING_ON:
                        if (getView() != null) {
                            // In ten-codes mode the message uses the monitor-state code text;
                            // otherwise it uses the localized sign-on or sign-off word.
                            final String text = isChangeSignOffTime
                                    ? String.format(mContext.getString(R.string.change_successfully_template), MONITOR_CENTER_STATE.SIGN_OFF_TIMER.toString(codes10Available))
                                    : String.format(mContext.getString(R.string.sent_successfully_template), codes10Available ?
                                    MONITOR_CENTER_STATE.ON.code10Text : mContext.getString(R.string.sign_on));
                            getView().showSnackBarNotification(text);
                        }
                        // Recorded here and read back on confirmation, when it is passed to
                        // mSignInfo.updateSignedState.
                        setSignedOn(true);
                        break;
                    case MONITORING_OFF:
                        if (getView() != null) {
                            getView().showSnackBarNotification(
                                    String.format(mContext.getString(R.string.sent_successfully_template), codes10Available ?
                                    MONITOR_CENTER_STATE.OFF.code10Text : mContext.getString(R.string.sign_off)));
                        }
                        setSignedOn(false);
                        break;
                    default:
                        break;
                }
                break;
            }
            case ActivitySendMessage.RECEIVED_CONFIRM_ANSWER: { // confirmation received
                CalAMP_Constants.ALONE_ACTION_TYPE requestedActionType = getRequestedActionType(actionType);
                // Only on and off confirmations end the request; confirmations for other action
                // types leave it pending.
                if (requestedActionType == CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON ||
                        requestedActionType == CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_OFF) {
                    cancelSendMessage();
                    if (getView() != null) {
                        getView().cancelLoading();
                        Double latitude = null;
                        Double longitude = null;
                        // Latitude and longitude stay null when the service or its last position
                        // is unavailable, so onSignCompleted must accept nulls.
                        if (getService() != null && getService().GetLastLocation() != null && getService().GetLastLocation().GetPosition() != null) {
                            latitude = getService().GetLastLocation().GetPosition().getLatitude();
                            longitude = getService().GetLastLocation().GetPosition().getLongitude();
                        }
                        getView().onSignCompleted(latitude, longitude);
                    }
                    // This runs outside the view check, so the stored signed state is updated even
                    // when no view is attached.
                    mSignInfo.updateSignedState(isSignedOn());
                }
                break;
            }
            case ActivitySendMessage.MONITOR_TIMEOUT_ANSWER: // response timeout
                cancelSendMessage();
                if (getView() != null) {
                    getView().cancelLoading();
                    getView().showSnackBarNotification(mContext.getString(R.string.monitor_center_timeout));
                }
                break;
        }
    }

    @Override
    public void onTransmitFailed(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String errorInfo) {
        // A failed transmit ends the request, and the view receives the action type and error text
        // to show in a dialog.
        cancelSendMessage();
        if (getView() != null) {
            getView().cancelLoading();
            getView().showDialogWithResult(actionType, errorInfo);
        }
    }

    @Override
    public void onCommunicationsTransmitResult(boolean messageRequestSucceeded, int requestID, String transmitResultCodeDescription) {
        synchronized (messageLock) {
            // Hands the service's transmit outcome to the pending request. It is dropped when none
            // is pending, for example after a cancel.
            if (sendMessage != null) {
                sendMessage.TransmitResult(messageRequestSucceeded, requestID, transmitResultCodeDescription);
            }
        }
    }

    /**
     * Connection and state changes are not used by this screen; the empty bodies only satisfy the
     * listener interface.
     */
    @Override
    public void onCommunicationsConnectionStatusChange(ConnectionStatus status) {

    }

    @Override
    public void onCommunicationsStateChange(CommunicationsState state) {

    }

    @Override
    public void onCommunicationsStatusChange(CommunicationsState.Status setupState, String errorMessage) {

    }


    @Override
    public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE messageType, Object content) {
        // Configuration info is only logged, and message types other than these two are ignored.
        switch (messageType) {
            case CONFIGURATION_INFO: {
                Timber.tag("SIGNON!").d(content instanceof MonitorCenterConfigurationInformation ? "Processed Cfg Info" : "BAD MonitorCenterConfigurationInformation object");
                break;
            }
            case MONITOR_STATE: {
                try {
                    MonitorCenterState state = (MonitorCenterState) content;
                    // Only states where the monitor does not accept, and the requested action is
                    // neither MONITOR_CHANGE nor REQUEST_STATE, are passed on as confirmations to
                    // the pending request.
                    if (!state.monitorAccepts
                            && !(state.actionRequested == CalAMP_Constants.ALONE_ACTION_TYPE.MONITOR_CHANGE
                            || state.actionRequested == CalAMP_Constants.ALONE_ACTION_TYPE.REQUEST_STATE)) {
                        synchronized (messageLock) {
                            if (sendMessage != null) {
                                sendMessage.ReceiveConfirm(state);
                            }
                        }
                    }
                } catch (java.lang.ClassCastException e) {
                    // Content that is not a MonitorCenterState is reported to Crashlytics and
                    // otherwise ignored.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Timber.tag("SIGNON!").d("BAD MonitorCenterState object");
                    break;
                }
                break;
            }
        }
    }

    @Override
    public boolean isNeedToQuitAfterSignOff() {
        // Returns true only when the service is bound and the current user's configuration has the
        // quit-after-sign-off option set. A missing configuration or missing options give false.
        if (isServiceBound()) {
            String login = userSharedPreferences.getString(UserOptions.USER_LOGIN, "");
            if (login != null) {
                Configuration userConfig = configurationRepository.getUserConfig(login);
                if (userConfig != null) {
                    Options options = userConfig.getOptions();
                    if (options != null) {
                        return options.getQuitAfterSignOff();
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean is10CodesAvailable() {
        // Compares display strings. When the preference is unset, the default presentation's text
        // is used, so the result is true only if that default is the ten-codes option.
        String textPref = userSharedPreferences.getString(UserOptions.TEXT_PRESENTATION,
                UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay);
        return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(textPref);
    }

    @Override
    public void trackScreen(boolean isMainScreen) {
        String eventName;
        // The event name tells the two variants of the sign screen apart, and the class name is
        // attached as the screen class.
        if(isMainScreen){
            eventName = "Sign_Main_Content_On_Off_Screen";
        } else {
            eventName = "Sign_On_Off_Screen";
        }
        mAnalytics.trackEvent(Events.trackScreen(eventName, TAG));
    }

    @Override
    public void trackCloseButton() {
        mAnalytics.trackEvent(Events.buttonClicked("Sign_Close_Button_Clicked"));
    }
}
