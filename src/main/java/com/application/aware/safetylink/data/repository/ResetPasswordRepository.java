package com.application.aware.safetylink.data.repository;

import retrofit2.Call;

public interface ResetPasswordRepository {

    /** Asks the server to send a password reset mail to email. */
    Call<?> resetPassword(Listener listener, String email) throws InstantiationException;

    /**
     * Local failures arrive as a string resource id. Server failures arrive as the server's text.
     */
    interface Listener {
        void onSuccess();

        void onFailure(int messageResId);

        void onFailure(String message);
    }
}
