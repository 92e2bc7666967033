/*
 * Concrete attachments presenter that Dagger builds through its @Inject constructor, passing a
 * Context, the user_data preferences and Analytics.
 */
package com.application.aware.safetylink.screens.attachments;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;

import javax.inject.Inject;
import javax.inject.Named;

public class AttachmentsPresenterImpl extends AttachmentsPresenter {

    @Inject
    public AttachmentsPresenterImpl(Context context, @Named("user_data") SharedPreferences userSharedPreferences,
                                    Analytics analytics) {
    }
}
