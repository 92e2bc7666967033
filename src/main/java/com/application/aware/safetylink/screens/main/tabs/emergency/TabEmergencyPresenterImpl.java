package com.application.aware.safetylink.screens.main.tabs.emergency;

import android.content.Context;
import android.content.SharedPreferences;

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
 * EmergencyModeCoordinator; the tab's comment is stored under the EMERGENCY page name.
 */
public class TabEmergencyPresenterImpl extends TabEmergencyPresenter {
    private final SafetyTimer mSafetyTimer;
    private final EmergencyModeCoordinator mEmergencyModeCoordinator;
    private final SharedPreferences mUserSharedPreferences;
    private final CommentRepository mCommentRepository;

    @Inject
    public TabEmergencyPresenterImpl(Context context,
                                     SafetyTimer safetyTimer,
                                     EmergencyModeCoordinator emergencyModeCoordinator,
                                     @Named("user_data") SharedPreferences userSharedPreferences,
                                     ConfigurationRepository configurationRepository,
                                     CommentRepository commentRepository,
                                     Analytics analytics) {
        super(context);
        mSafetyTimer = safetyTimer;
        mEmergencyModeCoordinator = emergencyModeCoordinator;
        mUserSharedPreferences = userSharedPreferences;
        mCommentRepository = commentRepository;
    }

    @Override
    protected void handleServiceConnection() {
        // GAP: listen to the service for the emergency send confirmations
    }

    @Override
    protected void handleServiceDisconnection() {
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
        return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(mUserSharedPreferences
                .getString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    }

    @Override
    public void configureUI() {
        // GAP: show the tab for the current monitor state and start the till-emergency countdown
    }

    @Override
    public void onButtonStartEmergencyClicked(String comment) {
        // GAP: send EMERGENCY (manual location, comment) through ActivitySendMessage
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
        // GAP: cancel the pending emergency send
    }

    @Override
    public void emergencyCanceledDialog(boolean isCanceled) {
        // GAP: analytics event for the cancel dialog
    }

    @Override
    public void onButtonCancelClicked(String comment, boolean isSmsAvailable) {
        // GAP: send the emergency cancel through ActivitySendMessage
    }
}
