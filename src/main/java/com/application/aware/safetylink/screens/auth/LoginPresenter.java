package com.application.aware.safetylink.screens.auth;

import com.application.aware.safetylink.core.common.DeviceUID;

/**
 * Holds at most one view. getView is null before bind and after unbind, so a subclass must check
 * it before calling the view.
 */
public abstract class LoginPresenter {
    private LoginView mView;

    public void bind(LoginView view) {
        // A second bind replaces the first view without unbinding it.
        mView = view;
    }

    public void unbind() {
        mView = null;
    }

    public LoginView getView() {
        return mView;
    }

    /** channelName is the server address, or the channel name when channels are enabled. */
    public abstract void login(String userLogin, String userPassword, boolean rememberMe, String channelName, DeviceUID uid, boolean acceptTerms);

    public abstract void forgotPassword(String userName, String selectedPlatform);

    /** The server address, or its channel name when channels are enabled. */
    public abstract String getPlatform();

    abstract boolean isChannelsEnabled();

    abstract boolean isCallSignEnabled();
}
