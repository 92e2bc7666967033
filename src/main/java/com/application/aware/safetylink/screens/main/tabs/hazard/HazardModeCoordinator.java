/*
 * Keeps a list of listeners and turns each start or cancel into one posted main-thread task. That
 * task notifies every listener registered at the time it runs.
 */
package com.application.aware.safetylink.screens.main.tabs.hazard;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the screens, on the main thread, when hazard mode starts or is cancelled.
 */
public class HazardModeCoordinator {

    public interface HazardModeUIUpdatesListener {
        void onHazardModeStarted();

        void onHazardModeCancelled();
    }

    /**
     * Posting defers the callbacks until the current main-thread work finishes, even when called
     * from the main thread, so listeners never run inside the caller's stack.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets listeners add or remove themselves during a notification without a
     * ConcurrentModificationException; the loop sees the list as it was when iteration began.
     * Duplicates are allowed, so a listener added twice is notified twice.
     */
    private final List<HazardModeUIUpdatesListener> mListeners = new CopyOnWriteArrayList<>();

    public void addHazardModeUIUpdatesListener(HazardModeUIUpdatesListener listener) {
        mListeners.add(listener);
    }

    public void removeHazardModeUIUpdatesListener(HazardModeUIUpdatesListener listener) {
        mListeners.remove(listener);
    }

    public void startHazard() {
        mHandler.post(() -> {
            for (HazardModeUIUpdatesListener listener : mListeners) {
                listener.onHazardModeStarted();
            }
        });
    }

    public void cancelHazard() {
        mHandler.post(() -> {
            for (HazardModeUIUpdatesListener listener : mListeners) {
                listener.onHazardModeCancelled();
            }
        });
    }
}
