/*
 * Declares the server operations as Retrofit calls that all post to one relative path, so the URL
 * never selects the operation; the type string inside the BaseRequestBody does. Some calls read
 * dedicated response subclasses, others a BaseResponse parameterised with a payload type; both
 * share the same error-and-payload envelope, so RestCallback can unwrap either.
 */
package com.application.aware.safetylink.data.rest;

import com.application.aware.safetylink.data.rest.authentication.AuthenticationResponse;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.base.BaseRequestBody;
import com.application.aware.safetylink.data.rest.base.BaseResponse;
import com.application.aware.safetylink.data.rest.escalations.EscalationsPayload;
import com.application.aware.safetylink.data.rest.logout.LogoutResponse;
import com.application.aware.safetylink.data.rest.userprofile.RegionsGetResponse;
import com.application.aware.safetylink.data.rest.userprofile.UserProfileGetResponse;
import com.application.aware.safetylink.data.rest.userprofile.UserProfileUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The REST server's API. Every operation posts one BaseRequestBody to the same endpoint; its type
 * picks the operation. The body is the raw type because Retrofit rejects wildcard parameters.
 */
@SuppressWarnings("rawtypes")
public interface RestService {
    /**
     * Relative to the base URL, which RestServiceFactory always ends with a slash, so every
     * request goes to the base URL followed by api.
     */
    String ENDPOINT = "api";

    /**
     * The return type only tells Gson how to read the reply; the body's type string must name the
     * matching operation, or the reply has a different shape.
     */
    @POST(ENDPOINT)
    Call<AuthenticationResponse> authenticate(@Body BaseRequestBody body);

    @POST(ENDPOINT)
    Call<RegionsGetResponse> getRegionsAndCountries(@Body BaseRequestBody body);

    @POST(ENDPOINT)
    Call<UserProfileGetResponse> getProfile(@Body BaseRequestBody body);

    @POST(ENDPOINT)
    Call<UserProfileUpdateResponse> updateProfile(@Body BaseRequestBody body);

    /**
     * A new operation needs only another method here with its own response type; the path stays
     * the same.
     */
    @POST(ENDPOINT)
    Call<LogoutResponse> logOut(@Body BaseRequestBody body);

    /** user.password.reset */
    @POST(ENDPOINT)
    Call<BaseResponse<BasePayload>> resetPassword(@Body BaseRequestBody body);

    /** device.activate */
    @POST(ENDPOINT)
    Call<BaseResponse<BasePayload>> activateDevice(@Body BaseRequestBody body);

    /** escalation.list */
    @POST(ENDPOINT)
    Call<BaseResponse<EscalationsPayload>> getEscalations(@Body BaseRequestBody body);

    /** escalation.update */
    @POST(ENDPOINT)
    Call<BaseResponse<BasePayload>> updateEscalations(@Body BaseRequestBody body);

    /** app.version.get */
    @POST(ENDPOINT)
    Call<BaseResponse<AppVersionPayload>> getAppVersion(@Body BaseRequestBody body);
}
