/*
 * The profile update reply carries only the envelope's error flag and the base payload's error
 * text.
 */
package com.application.aware.safetylink.data.rest.userprofile;

import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.base.BaseResponse;

public class UserProfileUpdateResponse extends BaseResponse<BasePayload> {
}
