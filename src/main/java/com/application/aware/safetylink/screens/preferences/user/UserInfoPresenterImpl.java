package com.application.aware.safetylink.screens.preferences.user;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import javax.inject.Inject;

// GAP: loading and saving the user profile is not written yet.
public class UserInfoPresenterImpl extends UserInfoPresenter {

    @Inject
    public UserInfoPresenterImpl(ProfileRepository profileRepository, Analytics analytics) {
    }
}
