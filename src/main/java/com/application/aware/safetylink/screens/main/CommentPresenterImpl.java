/*
 * Passes comment reads and writes through to CommentRepository under the caller's key, and records
 * an analytics event on each write.
 */
package com.application.aware.safetylink.screens.main;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import javax.inject.Inject;

/**
 * The comments typed on the main screen, kept per mode where the mode's send reads them.
 */
public class CommentPresenterImpl extends CommentPresenter {
    private final CommentRepository mCommentRepository;
    private final Analytics mAnalytics;

    @Inject
    public CommentPresenterImpl(CommentRepository commentRepository,
                                SafetyTimer safetyTimer,
                                Analytics analytics) {
        mCommentRepository = commentRepository;
        mAnalytics = analytics;
    }

    @Override
    public String getComment(String key) {
        // Returns exactly what the repository holds; with CommentRepositoryImpl an unknown key
        // gives an empty string.
        return mCommentRepository.getComment(key);
    }

    @Override
    public void setComment(String key, String comment) {
        mCommentRepository.setComment(key, comment);
        // The event fires after every save, including an empty or unchanged text, so it counts
        // writes rather than distinct comments.
        mAnalytics.trackEvent(Events.just("Comment_Added"));
    }
}
