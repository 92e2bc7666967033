/*
 * Contract for the presenter behind the main screen, bound to a MainView through
 * BaseServicePresenter. It covers starting communications, signing on and off, bottom tabs and
 * their modes, emergency and assist listeners, manual location, and logout.
 * shouldResetAutoSignFlag is the only method with a body here; it depends on
 * isCommunicationActive, which subclasses supply.
 */
package com.application.aware.safetylink.screens.main;

import android.content.Context;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.IndicatorsController;
import com.application.aware.safetylink.screens.base.BaseServicePresenter;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObserver;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.tabs.assist.AssistModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.emergency.EmergencyModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.hazard.HazardModeCoordinator;
import com.application.aware.safetylink.service.LanneZaService;

public abstract class MainPresenter extends BaseServicePresenter<MainView> {

    protected MainPresenter(Context context) {
        // The context is handed to BaseServicePresenter unchanged.
        super(context);
    }

    /**
     * A new session starts when communications are not running yet; only then may auto sign-on
     * run again.
     */
    boolean shouldResetAutoSignFlag() {
        // For example, while communications are already active this returns false, so the auto
        // sign-on flag is kept.
        return !isCommunicationActive();
    }

    public abstract boolean is10CodesAvailable();

    public abstract String getManualLocationCoords();

    public abstract String getManualLocationAddress();

    /**
     * Package-private, so only classes in this package can ask for a tab's icon URL.
     */
    abstract String getIconUrlForType(TabBottomType type);

    /**
     * Each add here has a matching remove; a listener that is added and never removed stays
     * registered.
     */
    public abstract void addSignOffOverdueStatusObserver(SignOffOverdueStatusObserver observer);

    public abstract void removeSignOffOverdueStatusObserver(SignOffOverdueStatusObserver observer);

    public abstract void onMainScreenLeft();

    public abstract void initToolbarTitle();

    public abstract void updateState(MONITOR_CENTER_STATE monitorCenterState);

    public abstract void init(IndicatorsController indicatorsController);

    /**
     * isCommunicationActive reports whether this has already run, and shouldResetAutoSignFlag
     * reads that answer.
     */
    public abstract void startCommunication();

    public abstract boolean isCommunicationActive();

    public abstract void addAssistModeUIUpdatesListener(AssistModeCoordinator.AssistModeUIUpdatesListener listener);

    public abstract void removeAssistModeUIUpdatesListener(AssistModeCoordinator.AssistModeUIUpdatesListener listener);

    public abstract void updateSignedState(Boolean isSigned);

    public abstract Boolean getSignState();

    public abstract void addEmergencyModeUIUpdatesListener(EmergencyModeCoordinator.EmergencyModeUIUpdatesListener listener);

    public abstract void removeEmergencyModeUIUpdatesListener(EmergencyModeCoordinator.EmergencyModeUIUpdatesListener listener);

    public abstract void addHazardModeUIUpdatesListener(HazardModeCoordinator.HazardModeUIUpdatesListener listener);

    public abstract void removeHazardModeUIUpdatesListener(HazardModeCoordinator.HazardModeUIUpdatesListener listener);

    public abstract TabBottomType getCurrentTab();

    public abstract void onMonitorCenterStateChanged(MONITOR_CENTER_STATE monitorCenterState);

    public abstract void showUnreadMessagesInAlert(Context context);

    /**
     * Takes a bottom tab type, the same type that getCurrentTab returns.
     */
    public abstract boolean isModeAllowed(TabBottomType mode);

    public abstract void startEmergencyImmediately();

    public abstract void startEmergencyDelayed();

    public abstract LanneZaService getLanneZaService();

    public abstract MONITOR_CENTER_STATE getMonitorCenterState();

    /**
     * Two overloads: one is given an explicit monitor state, the other takes none.
     */
    public abstract void autoSignOn(MONITOR_CENTER_STATE monitorCenterState);

    public abstract void autoSignOn();

    public abstract void cancelSendMessage();

    public abstract void callToMonitoringCenter();

    public abstract void logout();

    public abstract void setSignOnFormRequired();

    public abstract long getResponseTimeoutTime();

    public abstract void onLocationFound(String webURL);

    /**
     * The arguments are the address and then the location, the same pair that
     * getManualLocationAddress and getManualLocationCoords return.
     */
    public abstract void saveManualLocation(String address, String location);
}
