/*
 * Logout reply envelope whose payload carries only the server's error text.
 */
package com.application.aware.safetylink.data.rest.logout;

import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.base.BaseResponse;

public class LogoutResponse extends BaseResponse<LogoutResponse.Payload> {

    public static class Payload extends BasePayload {
        /**
         * Returns the inherited error field, the same value as getError.
         */
        public String getErrorMessage() {
            return error;
        }
    }
}
