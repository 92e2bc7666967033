/*
 * Contract for the preference screens' presenter, built on BaseServicePresenter with a Context.
 * The fragment reads getPlatformName and getUserLogin, and the logout row calls logout.
 */
package com.application.aware.safetylink.screens.preferences;

import android.content.Context;

import com.application.aware.safetylink.screens.base.BaseServicePresenter;

public abstract class PreferencesPresenter extends BaseServicePresenter<PreferencesView> {

    public PreferencesPresenter(Context context) {
        super(context);
    }

    public abstract void onSignOffFailed();

    public abstract void cancelSendMessage();

    public abstract void autoSignOff();

    public abstract void logout();

    /**
     * Package-private, so only classes in this package, such as PreferencesFragment, can call
     * these two.
     */
    abstract String getPlatformName();

    abstract String getUserLogin();
}
