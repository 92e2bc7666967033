package com.application.aware.safetylink.screens.auth;

import android.content.Intent;

/**
 * Package-private getStartIntent keeps callers inside the auth package.
 */
public abstract class SplashScreenPresenter {

    /**
     * The screen to open after the splash.
     */
    abstract Intent getStartIntent(AuthChainNavigationController navigationController);
}
