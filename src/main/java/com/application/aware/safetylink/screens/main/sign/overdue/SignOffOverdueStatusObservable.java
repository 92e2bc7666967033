/*
 * Lets observers subscribe to, and leave, updates on whether sign-off is overdue.
 */
package com.application.aware.safetylink.screens.main.sign.overdue;

public interface SignOffOverdueStatusObservable {
    void addObserver(SignOffOverdueStatusObserver observer);

    void removeObserver(SignOffOverdueStatusObserver observer);
}
