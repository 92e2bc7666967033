/*
 * Accepts the terms for the user whose login is stored under UserOptions.USER_LOGIN in the
 * user_data preferences, by updating and saving that user's Profile.
 */
package com.application.aware.safetylink.screens.auth;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import javax.inject.Inject;
import javax.inject.Named;

public class TermOfUsePresenterImpl extends TermOfUsePresenter {
    private final SharedPreferences mSharedPreferences;

    @Inject
    public TermOfUsePresenterImpl(Application application,
                                  @Named("user_data") SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    @Override
    public void acceptTermsOfUse() {
        Profile profile = Profile.getByUserLogin(mSharedPreferences.getString(UserOptions.USER_LOGIN, null));
        // When no profile is found, the call returns without saving or reporting anything.
        if (profile != null) {
            profile.setTermsOfUseAccepted(true);
            profile.saveInTransaction();
        }
    }
}
