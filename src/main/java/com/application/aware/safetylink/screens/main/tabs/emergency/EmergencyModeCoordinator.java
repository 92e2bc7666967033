/*
 * Fans emergency start and cancel events out to two listener lists on the main thread: main-screen
 * listeners and emergency-tab listeners. startEmergency and cancelEmergency may be called from any
 * thread. Each posts a single task to a main-looper Handler, and that task notifies the
 * main-screen list first and the tab list second. Only the main-screen side receives the
 * signOffTimeValid flag.
 */
package com.application.aware.safetylink.screens.main.tabs.emergency;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the main screen and the emergency tab, on the main thread, when emergency mode starts
 * or is cancelled.
 */
public class EmergencyModeCoordinator {

    /**
     * Main screen side.
     */
    public interface EmergencyModeUIUpdatesListener {
        void onEmergencyModeStarted();

        void onEmergencyModeCancelled(boolean signOffTimeValid);
    }

    /**
     * Emergency tab side.
     */
    public interface EmergencyModeUpdatesListener {
        void changeUIForEmergencyStarted();

        void changeUIForEmergencyCancelled();

        /**
         * An emergency start asked for from outside the tab.
         */
        void onStartEmergencyClicked();
    }

    private final Handler mHandler;
    private final List<EmergencyModeUIUpdatesListener> mUIListeners = new CopyOnWriteArrayList<>();
    /**
     * Both lists are copy-on-write, so listeners may register or unregister during a broadcast
     * without breaking the loops.
     */
    private final List<EmergencyModeUpdatesListener> mListeners = new CopyOnWriteArrayList<>();

    public EmergencyModeCoordinator(Context context) {
        // Bound to the main looper, so every callback runs on the UI thread whichever thread posts
        // it.
        mHandler = new Handler(context.getMainLooper());
    }

    public void addEmergencyModeUIUpdatesListener(EmergencyModeUIUpdatesListener listener) {
        mUIListeners.add(listener);
    }

    public void removeEmergencyModeUIUpdatesListener(EmergencyModeUIUpdatesListener listener) {
        mUIListeners.remove(listener);
    }

    public void addEmergencyModeUpdatesListener(EmergencyModeUpdatesListener listener) {
        mListeners.add(listener);
    }

    public void removeEmergencyModeUpdatesListener(EmergencyModeUpdatesListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Within the one task, all main-screen listeners run before any tab listener.
     */
    public void startEmergency() {
        mHandler.post(() -> {
            for (EmergencyModeUIUpdatesListener listener : mUIListeners) {
                listener.onEmergencyModeStarted();
            }
            for (EmergencyModeUpdatesListener listener : mListeners) {
                listener.changeUIForEmergencyStarted();
            }
        });
    }

    /**
     * The tab listeners get no flag, only changeUIForEmergencyCancelled.
     */
    public void cancelEmergency(boolean signOffTimeValid) {
        mHandler.post(() -> {
            for (EmergencyModeUIUpdatesListener listener : mUIListeners) {
                listener.onEmergencyModeCancelled(signOffTimeValid);
            }
            for (EmergencyModeUpdatesListener listener : mListeners) {
                listener.changeUIForEmergencyCancelled();
            }
        });
    }
}
