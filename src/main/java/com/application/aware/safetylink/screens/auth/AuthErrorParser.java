package com.application.aware.safetylink.screens.auth;

import android.content.Context;
import android.text.TextUtils;

/** Turns a login failure (a string resource id and the server's text, if any) into one message. */
public class AuthErrorParser {
    private final Context mContext;

    public AuthErrorParser(Context context) {
        mContext = context;
    }

    /**
     * Only the first extra message is used, and only when it is non-empty. For example, a resource
     * text "Login failed" with "Timeout" gives "Login failed Timeout", and with "" gives "Login
     * failed".
     */
    public String parseError(int type, String... errorMessage) {
        String text = mContext.getString(type);
        if (errorMessage.length > 0 && !TextUtils.isEmpty(errorMessage[0])) {
            text += " " + errorMessage[0];
        }
        return text;
    }
}
