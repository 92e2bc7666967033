package com.application.aware.safetylink.screens.main;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

import javax.inject.Inject;

public class CommentPresenterImpl extends CommentPresenter {

    @Inject
    public CommentPresenterImpl(CommentRepository commentRepository,
                                SafetyTimer safetyTimer,
                                Analytics analytics) {
        // GAP: comment handling for CommentContentFragment
    }
}
