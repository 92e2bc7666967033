/*
 * Sends the user.password.reset request for an email through Retrofit in the background and maps
 * the outcome to exactly one Listener callback. A missing body or a transport failure reports a
 * string resource id. HTTP and server-reported errors report text. The returned Call can be used
 * to cancel.
 */
package com.application.aware.safetylink.data.repository;

import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.base.BaseRequestBody;
import com.application.aware.safetylink.data.rest.base.BaseResponse;
import com.application.aware.safetylink.data.rest.resetpass.ResetPasswordPayload;
import com.lanneza.android.lanneza.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordRepositoryImpl implements ResetPasswordRepository {
    private final RestServiceFactory restFactory;

    public ResetPasswordRepositoryImpl(RestServiceFactory restServiceFactory) {
        this.restFactory = restServiceFactory;
    }

    @Override
    public Call<?> resetPassword(final Listener listener, String email) throws InstantiationException {
        // getService() may throw InstantiationException here. In that case nothing is queued and
        // the listener is never called.
        Call<BaseResponse<BasePayload>> call = restFactory.getService()
                .resetPassword(new BaseRequestBody<>("user.password.reset", new ResetPasswordPayload(email)));
        call.enqueue(new Callback<BaseResponse<BasePayload>>() {
            @Override
            public void onResponse(Call<BaseResponse<BasePayload>> call, Response<BaseResponse<BasePayload>> response) {
                BaseResponse<BasePayload> body = response.body();
                // A non-2xx status reports the HTTP reason text.
                if (!response.isSuccessful()) {
                    listener.onFailure(response.message());
                } else if (body == null) {
                    listener.onFailure(R.string.error_empty_response);
                } else if (body.isError()) {
                    // The server's error flag reports the payload's error text, or the HTTP reason
                    // text if there is no payload.
                    listener.onFailure(body.getPayload() != null ? body.getPayload().getError() : response.message());
                } else {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BasePayload>> call, Throwable t) {
                // Network and parsing failures, and cancelled calls, all end here as a connection
                // error.
                listener.onFailure(R.string.connect_error);
            }
        });
        return call;
    }
}
