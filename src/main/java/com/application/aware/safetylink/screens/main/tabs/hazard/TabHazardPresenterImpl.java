/*
 * Backs the hazard tab with a fixed list of minute values. It stores the chosen value in the
 * comment repository, logs each choice, and reads the text-presentation preference to decide on 10
 * codes.
 */
package com.application.aware.safetylink.screens.main.tabs.hazard;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Keeps the hazard duration the user chose where the main content's hazard send reads it.
 */
public class TabHazardPresenterImpl extends TabHazardPresenter {
    /**
     * Fixed-size list that getDurations returns as is, so callers share it and cannot add or
     * remove entries.
     */
    private static final List<String> DURATIONS = Arrays.asList("30", "60", "120", "240", "480");
    private final SharedPreferences mUserSharedPreferences;
    private final CommentRepository mCommentRepository;
    private final Analytics mAnalytics;

    @Inject
    public TabHazardPresenterImpl(Context context, @Named("user_data") SharedPreferences userSharedPreferences,
                                  CommentRepository commentRepository, Analytics analytics) {
        mUserSharedPreferences = userSharedPreferences;
        mCommentRepository = commentRepository;
        mAnalytics = analytics;
    }

    @Override
    public List<String> getDurations() {
        return DURATIONS;
    }

    /**
     * 120 minutes until the user picks another.
     */
    @Override
    public String getDuration() {
        String value = mCommentRepository.getHazardTimerValue();
        // A null or unlisted stored value, such as "45", falls back to "120", so the result is
        // always one of DURATIONS.
        return DURATIONS.contains(value) ? value : "120";
    }

    @Override
    public void setDuration(String minutes) {
        mCommentRepository.setHazardTimerValue(minutes);
        // Logs one event per call, including when the same value is chosen again.
        mAnalytics.trackEvent(Events.just("Hazard_Duration_Selected"));
    }

    @Override
    public boolean is10CodesAvailable() {
        // The preference is read on each call, and the default presentation is used when none is
        // stored. Calling equals on the constant keeps a null stored value from throwing.
        return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(mUserSharedPreferences
                .getString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    }
}
