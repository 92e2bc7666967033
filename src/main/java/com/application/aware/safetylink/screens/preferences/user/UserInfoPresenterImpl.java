/*
 * Sends a profile update by passing the form's fields to ProfileRepository.updateUserProfile in
 * that method's own order.
 */
package com.application.aware.safetylink.screens.preferences.user;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import javax.inject.Inject;

public class UserInfoPresenterImpl extends UserInfoPresenter {
    /**
     * The only state; nothing from a form is kept between calls.
     */
    private final ProfileRepository mProfileRepository;

    @Inject
    public UserInfoPresenterImpl(ProfileRepository profileRepository, Analytics analytics) {
        mProfileRepository = profileRepository;
    }

    /**
     * The argument order differs from updateUserProfile's, with fullName and additionalInfo moved
     * toward the end, so swapping two String arguments would still compile but send the wrong
     * data. A null profile sends null for both country and region.
     */
    @Override
    public void saveProfile(ProfileRepository.ProfileUpdateListener listener, Profile profile, String email,
                            String fullName, String title, String phone, String phoneExtension,
                            String address1, String address2, String city, String postCode,
                            String additionalInfo, boolean isLnD) throws InstantiationException {
        // Country and region are kept as the server sent them.
        mProfileRepository.updateUserProfile(listener, email, title, phone, phoneExtension,
                profile != null ? profile.getCountry() : null, profile != null ? profile.getRegion() : null,
                address1, address2, city, postCode, null, fullName, isLnD, additionalInfo);
    }
}
