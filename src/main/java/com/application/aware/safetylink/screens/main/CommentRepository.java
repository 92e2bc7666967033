package com.application.aware.safetylink.screens.main;

/** The comment typed for each mode (keyed by mode name) and the hazard timer value the user chose. */
public interface CommentRepository {

    String getComment(String key);

    void setComment(String key, String text);

    /**
     * Kept as text, not a number; the shown implementation starts it as an empty string.
     */
    String getHazardTimerValue();

    void setHazardTimerValue(String value);

    /**
     * In the shown implementation this also resets the hazard timer value.
     */
    void clearComments();
}
