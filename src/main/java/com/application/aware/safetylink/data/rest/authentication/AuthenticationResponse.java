/*
 * Reads the login reply: the envelope's error flag plus a payload with the profile, a device flag,
 * the configuration and a flag named escalationsRequired.
 */
package com.application.aware.safetylink.data.rest.authentication;

import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.base.BaseResponse;

public class AuthenticationResponse extends BaseResponse<AuthenticationResponse.AuthPayload> {

    /**
     * Returns the same value as isError, under a getX name for callers that use that form.
     */
    public boolean getError() {
        return isError();
    }

    /** Login result; config is sent only when the server has a newer configuration. */
    public static class AuthPayload extends BasePayload {
        private Profile profile;
        /**
         * Primitive, so a reply without this key reads as false.
         */
        private boolean device;
        /**
         * Null when the reply carries no config key.
         */
        private Configuration config;
        private boolean escalationsRequired;

        public Profile getProfile() {
            return profile;
        }

        public boolean getDevice() {
            return device;
        }

        public Configuration getConfig() {
            return config;
        }

        public boolean isEscalationsRequired() {
            return escalationsRequired;
        }
    }
}
