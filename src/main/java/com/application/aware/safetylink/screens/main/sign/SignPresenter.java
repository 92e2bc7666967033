/*
 * Base for sign presenters. It holds the sign-off time in milliseconds and the signed-on flag as
 * plain fields for subclasses. All sign-on, sign-off, validation and tracking work is left
 * abstract for them to implement.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.content.Context;
import android.os.Bundle;

import com.application.aware.safetylink.screens.base.BaseServicePresenter;

public abstract class SignPresenter extends BaseServicePresenter<SignView> {
    /**
     * 0 until set, which is Java's default for long.
     */
    private long mSignOffTimeMs;
    private boolean mSignedOn;

    protected SignPresenter(Context context) {
        super(context);
    }

    public long getSignOffTimeMs() {
        return mSignOffTimeMs;
    }

    public void setSignOffTimeMs(long signOffTimeMs) {
        mSignOffTimeMs = signOffTimeMs;
    }

    protected boolean isSignedOn() {
        return mSignedOn;
    }

    protected void setSignedOn(boolean signedOn) {
        mSignedOn = signedOn;
    }

    /**
     * SignOffFragment passes false and reads UserOptions.MANUAL_LOCATION from the returned bundle.
     */
    public abstract Bundle init(Boolean isSignOn);

    public abstract void signOn(Bundle signInfo, Context context);

    public abstract void signOff(Bundle signInfo, Context context);

    public abstract void onDestroyView();

    public abstract void cancelSendMessage();

    public abstract boolean isValidTime(long time);

    public abstract boolean isNeedToQuitAfterSignOff();

    public abstract boolean is10CodesAvailable();

    public abstract void trackScreen(boolean isMainScreen);

    public abstract void trackCloseButton();
}
