/*
 * Reads the remember-me flag from the user_data preferences and returns the stored login and
 * password only while it is set, returning "" otherwise so the login form never gets null. The
 * password is read through Utils.getPassword with the injected Crypto.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;

import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.orm.util.Crypto;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseLoginPresenterImpl extends BaseLoginPresenter {
    private final SharedPreferences mSharedPreferences;
    private final Crypto mCrypto;

    @Inject
    public BaseLoginPresenterImpl(@Named("user_data") SharedPreferences sharedPreferences, Crypto crypto) {
        mSharedPreferences = sharedPreferences;
        mCrypto = crypto;
    }

    private boolean isRemembered() {
        // A missing key defaults to false, so a fresh install counts as not remembered.
        return mSharedPreferences.getBoolean(UserOptions.REMEMBER_ME, false);
    }

    @Override
    public String getRememberedLogin() {
        return isRemembered() ? mSharedPreferences.getString(UserOptions.USER_LOGIN, "") : "";
    }

    @Override
    public String getRememberedPassword() {
        // When remember me is off the helper is not called at all; a null from it is also turned
        // into "" on the next line.
        String password = isRemembered() ? Utils.getPassword(mSharedPreferences, mCrypto) : null;
        return password != null ? password : "";
    }
}
