/*
 * Envelope for the profile fetch reply; the profile sits in its payload.
 */
package com.application.aware.safetylink.data.rest.userprofile;

import com.application.aware.safetylink.data.rest.base.BaseResponse;

public class UserProfileGetResponse extends BaseResponse<UserProfileGetPayload> {
}
