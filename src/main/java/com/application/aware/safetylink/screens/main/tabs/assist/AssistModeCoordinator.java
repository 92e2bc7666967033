/*
 * Broadcasts assist-mode start and cancel events to registered listeners on the main thread.
 * startAssist or cancelAssist may be called from any thread. Each posts one task to a Handler on
 * the main looper, and that task loops over the listener list, passing the signOffTimeValid flag
 * through unchanged.
 */
package com.application.aware.safetylink.screens.main.tabs.assist;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the screens, on the main thread, when assist mode starts or is cancelled.
 */
public class AssistModeCoordinator {

    public interface AssistModeUIUpdatesListener {
        void onAssistModeStarted(boolean signOffTimeValid);

        void onAssistModeCancelled(boolean signOffTimeValid);
    }

    private final Handler mHandler;
    /**
     * Copy-on-write, so a listener may add or remove itself during a broadcast. The loop walks the
     * snapshot taken when the posted task starts, so a listener added before the task runs is
     * still notified.
     */
    private final List<AssistModeUIUpdatesListener> mListeners = new CopyOnWriteArrayList<>();

    public AssistModeCoordinator(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    public void addAssistModeUIUpdatesListener(AssistModeUIUpdatesListener listener) {
        mListeners.add(listener);
    }

    public void removeAssistModeUIUpdatesListener(AssistModeUIUpdatesListener listener) {
        mListeners.remove(listener);
    }

    public void startAssist(boolean signOffTimeValid) {
        mHandler.post(() -> {
            for (AssistModeUIUpdatesListener listener : mListeners) {
                listener.onAssistModeStarted(signOffTimeValid);
            }
        });
    }

    public void cancelAssist(boolean signOffTimeValid) {
        mHandler.post(() -> {
            for (AssistModeUIUpdatesListener listener : mListeners) {
                listener.onAssistModeCancelled(signOffTimeValid);
            }
        });
    }
}
