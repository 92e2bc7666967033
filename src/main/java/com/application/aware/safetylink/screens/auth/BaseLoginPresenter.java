package com.application.aware.safetylink.screens.auth;

/** The credentials kept by "remember me", for the login form. */
public abstract class BaseLoginPresenter {

    /** The remembered login, or "" when "remember me" is off. */
    public abstract String getRememberedLogin();

    /** The remembered password, or "" when "remember me" is off or none is kept. */
    public abstract String getRememberedPassword();
}
