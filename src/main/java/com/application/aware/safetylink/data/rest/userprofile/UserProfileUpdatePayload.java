/*
 * Request payload for a profile update, sent as a profile object and an attributes object side by
 * side.
 */
package com.application.aware.safetylink.data.rest.userprofile;

import com.application.aware.safetylink.data.rest.base.BasePayload;

public class UserProfileUpdatePayload extends BasePayload {
    private final UserProfile profile;
    private final Attributes attributes;

    public UserProfileUpdatePayload(UserProfile profile, Attributes attributes) {
        this.profile = profile;
        this.attributes = attributes;
    }
}
