/*
 * Abstract contract of the emergency tab's presenter, bound to a TabEmergencyView through
 * BaseServicePresenter. TabEmergencyPresenterImpl fills it in: it forwards listener calls to the
 * SafetyTimer and the EmergencyModeCoordinator, runs the countdown to the emergency, and sends the
 * emergency or its cancel through the bound service.
 */
package com.application.aware.safetylink.screens.main.tabs.emergency;

import android.content.Context;

import com.application.aware.safetylink.screens.base.BaseServicePresenter;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

public abstract class TabEmergencyPresenter extends BaseServicePresenter<TabEmergencyView> {

    protected TabEmergencyPresenter(Context context) {
        super(context);
    }

    public abstract void addEmergencyTimerUIUpdatesListener(SafetyTimer.EmergencyTimerUIUpdatesListener listener);

    public abstract void removeEmergencyTimerUIUpdatesListener(SafetyTimer.EmergencyTimerUIUpdatesListener listener);

    public abstract void addEmergencyModeUpdatesListener(EmergencyModeCoordinator.EmergencyModeUpdatesListener listener);

    public abstract void removeEmergencyModeUpdatesListener(EmergencyModeCoordinator.EmergencyModeUpdatesListener listener);

    /**
     * Stops the countdown that configureUI starts when the tab shows outside an emergency.
     */
    public abstract void stopTillEmergencyTimer();

    public abstract boolean is10CodesAvailable();

    public abstract void configureUI();

    /**
     * The comment may be null.
     */
    public abstract void onButtonStartEmergencyClicked(String comment);

    public abstract String getComment();

    public abstract void setComment(String comment);

    public abstract void cancelSendMessage();

    public abstract void emergencyCanceledDialog(boolean isCanceled);

    /**
     * In the implementation, the cancel goes out as a MONITORING_ON check-in.
     */
    public abstract void onButtonCancelClicked(String comment, boolean isSmsAvailable);
}
