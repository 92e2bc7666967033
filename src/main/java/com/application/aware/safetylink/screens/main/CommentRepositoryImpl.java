/*
 * Holds the comment per key and the hazard timer value in memory only. Every method synchronizes
 * on the instance, so calls from different threads run one at a time.
 */
package com.application.aware.safetylink.screens.main;

import java.util.HashMap;
import java.util.Map;

/** Keeps the comments for the running app; one instance is shared by every screen. */
public class CommentRepositoryImpl implements CommentRepository {
    private final Map<String, String> mComments = new HashMap<>();
    private String mHazardTimerValue = "";

    @Override
    public synchronized String getComment(String key) {
        String comment = mComments.get(key);
        // Null is turned into an empty string, so callers never receive null here, whether the key
        // is missing or a null text was stored.
        return comment != null ? comment : "";
    }

    @Override
    public synchronized void setComment(String key, String text) {
        mComments.put(key, text);
    }

    @Override
    public synchronized String getHazardTimerValue() {
        return mHazardTimerValue;
    }

    @Override
    public synchronized void setHazardTimerValue(String value) {
        mHazardTimerValue = value;
    }

    @Override
    public synchronized void clearComments() {
        mComments.clear();
        // Resets the hazard value to the same empty string it starts with.
        mHazardTimerValue = "";
    }
}
