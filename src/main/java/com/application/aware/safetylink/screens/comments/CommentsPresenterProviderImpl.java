/*
 * CommentsPresenterProvider with an @Inject constructor, so Dagger builds it from the user_data
 * preferences, a CommentRepository and Analytics.
 */
package com.application.aware.safetylink.screens.comments;

import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.main.CommentRepository;

import javax.inject.Inject;
import javax.inject.Named;

public class CommentsPresenterProviderImpl extends CommentsPresenterProvider {

    @Inject
    public CommentsPresenterProviderImpl(@Named("user_data") SharedPreferences userSharedPreferences,
                                         CommentRepository commentRepository, Analytics analytics) {
    }
}
