/*
 * Callers on any thread report a change, and each report posts one task to the main looper. That
 * task walks the listener list, so listeners run on the main thread in the order they were added.
 * The copy-on-write list lets a listener add or remove listeners during a walk without errors.
 * Each walk sees the list as it was when the task began running.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners, on the main thread, when the stored user data (sign-on/off times,
 * location) or the signed state changed.
 */
public class SignInfo {

    public interface UIUpdatesListener {
        void onUserDataUpdated();

        void onSignedStateUpdated(boolean signed);
    }

    private final Handler mHandler;
    private final List<UIUpdatesListener> mListeners = new CopyOnWriteArrayList<>();

    public SignInfo(Context context) {
        // Bound to the context's main looper, so updateUserData and updateSignedState can be
        // called from any thread.
        mHandler = new Handler(context.getMainLooper());
    }

    public void updateUserData() {
        // The listener set is read when the task runs, not when it is posted, so a listener
        // removed in between is not called.
        mHandler.post(() -> {
            for (UIUpdatesListener listener : mListeners) {
                listener.onUserDataUpdated();
            }
        });
    }

    public void updateSignedState(boolean signed) {
        mHandler.post(() -> {
            for (UIUpdatesListener listener : mListeners) {
                listener.onSignedStateUpdated(signed);
            }
        });
    }

    /**
     * Duplicates are kept: a listener added twice is called twice per update, and one remove call
     * drops only one copy.
     */
    public void addUIUpdatesListener(UIUpdatesListener listener) {
        mListeners.add(listener);
    }

    public void removeUIUpdatesListener(UIUpdatesListener listener) {
        mListeners.remove(listener);
    }
}
