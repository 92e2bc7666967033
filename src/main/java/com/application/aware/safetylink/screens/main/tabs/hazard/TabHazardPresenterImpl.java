package com.application.aware.safetylink.screens.main.tabs.hazard;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.main.CommentRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class TabHazardPresenterImpl extends TabHazardPresenter {

    @Inject
    public TabHazardPresenterImpl(Context context, @Named("user_data") SharedPreferences userSharedPreferences,
                                  CommentRepository commentRepository, Analytics analytics) {
        // GAP: hazard tab logic
    }
}
