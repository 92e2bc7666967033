package com.application.aware.safetylink.data.rest.userprofile;

import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.rest.base.BasePayload;

/** Empty as a user.profile.get request; carries the profile in the response. */
public class UserProfileGetPayload extends BasePayload {
    /**
     * Has no setter, so it is null on the request side and only the response fills it.
     */
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }
}
