/*
 * An empty request payload for logout; it adds no fields.
 */
package com.application.aware.safetylink.data.rest.logout;

import com.application.aware.safetylink.data.rest.base.BasePayload;

public class LogoutPayload extends BasePayload {
}
