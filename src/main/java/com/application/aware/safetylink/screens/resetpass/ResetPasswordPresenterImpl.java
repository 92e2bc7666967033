/*
 * Implementation of ResetPasswordPresenter that Dagger builds through its @Inject constructor,
 * which asks for the application, the reset-password repository, the user_data preferences and a
 * Crypto.
 */
package com.application.aware.safetylink.screens.resetpass;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ResetPasswordRepository;
import com.orm.util.Crypto;

import javax.inject.Inject;
import javax.inject.Named;

public class ResetPasswordPresenterImpl extends ResetPasswordPresenter {

    @Inject
    public ResetPasswordPresenterImpl(Application application, ResetPasswordRepository resetPasswordRepository,
                                      @Named("user_data") SharedPreferences sharedPreferences, Crypto crypto) {
    }
}
