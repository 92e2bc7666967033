/*
 * Request payload for a password reset; Gson writes it with just the email key.
 */
package com.application.aware.safetylink.data.rest.resetpass;

import com.application.aware.safetylink.data.rest.base.BasePayload;

public class ResetPasswordPayload extends BasePayload {
    private final String email;

    public ResetPasswordPayload(String email) {
        this.email = email;
    }
}
