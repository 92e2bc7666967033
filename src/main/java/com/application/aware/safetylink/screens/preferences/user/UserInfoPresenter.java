/*
 * Abstract contract the profile form uses to send its edited fields to the server; the outcome
 * comes back through the listener, not through a return value.
 */
package com.application.aware.safetylink.screens.preferences.user;

import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.repository.ProfileRepository;

/**
 * The form is injected with this abstract type, so it never names the implementation.
 */
public abstract class UserInfoPresenter {

    /** Sends the edited fields of profile to the server (user.profile.update). */
    public abstract void saveProfile(ProfileRepository.ProfileUpdateListener listener, Profile profile, String email,
                                     String fullName, String title, String phone, String phoneExtension,
                                     String address1, String address2, String city, String postCode,
                                     String additionalInfo, boolean isLnD) throws InstantiationException;
}
