package com.google.firebase.crashlytics;

import timber.log.Timber;

/**
 * Plain stand-in for the Firebase Crashlytics client, which needs a Firebase project and the
 * network. It only logs what the app records.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs, unlike Crashlytics, which records a non-fatal report for upload.
     */
    public void recordException(Throwable throwable) {
        Timber.tag("Crashlytics").e(throwable);
    }
}
