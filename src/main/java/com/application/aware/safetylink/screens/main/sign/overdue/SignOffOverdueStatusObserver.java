package com.application.aware.safetylink.screens.main.sign.overdue;

/**
 * Receives the overdue state: true when the sign-off time has passed.
 */
public interface SignOffOverdueStatusObserver {
    void onSignOffOverdueStatusChanged(boolean isOverdue);
}
