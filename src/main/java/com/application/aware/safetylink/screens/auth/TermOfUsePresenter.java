package com.application.aware.safetylink.screens.auth;

/**
 * TermOfUsePresenterImpl is the implementation shown.
 */
public abstract class TermOfUsePresenter {

    /** Records in the local profile that the logged-in user accepted the terms of use. */
    public abstract void acceptTermsOfUse();
}
