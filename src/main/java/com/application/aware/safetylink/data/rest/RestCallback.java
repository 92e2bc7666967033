/*
 * Turns a Retrofit reply for an enveloped call into one listener call: the payload on success,
 * otherwise a text. Checks run in order: HTTP status and missing body, then the envelope's error
 * flag, then success.
 */
package com.application.aware.safetylink.data.rest;

import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.base.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands a call's payload to the listener, or the server's error text, or the HTTP or transport failure. */
public class RestCallback<P extends BasePayload> implements Callback<BaseResponse<P>> {

    public interface Listener<P> {
        void onSuccess(P payload);

        void onFailure(String errorMessage);
    }

    private final Listener<P> mListener;

    public RestCallback(Listener<P> listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponse<P>> call, Response<BaseResponse<P>> response) {
        BaseResponse<P> body = response.body();
        // A non-2xx status or a body Gson could not produce ends here with the HTTP status
        // message.
        if (!response.isSuccessful() || body == null) {
            mListener.onFailure(response.message());
        } else if (body.isError()) {
            // The server refused the operation; its error text is used when a payload came back,
            // else the status message.
            mListener.onFailure(body.getPayload() != null ? body.getPayload().getError() : response.message());
        } else {
            mListener.onSuccess(body.getPayload());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<P>> call, Throwable t) {
        // No reply arrived, for example a timeout; an empty string replaces a missing message so
        // this path never passes null.
        mListener.onFailure(t.getMessage() != null ? t.getMessage() : "");
    }
}
