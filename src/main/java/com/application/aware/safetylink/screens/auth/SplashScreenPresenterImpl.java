package com.application.aware.safetylink.screens.auth;

import android.content.Context;
import android.content.Intent;

import com.application.aware.safetylink.data.repository.AppVersionRepository;

import javax.inject.Inject;

/**
 * Sends the user to the main screen when a login is kept, to the login screen otherwise.
 */
public class SplashScreenPresenterImpl extends SplashScreenPresenter {

    private final Context mContext;

    // GAP: the app version check through AppVersionRepository is not written yet.
    @Inject
    public SplashScreenPresenterImpl(Context context, AppVersionRepository appVersionRepository) {
        mContext = context;
    }

    @Override
    Intent getStartIntent(AuthChainNavigationController navigationController) {
        return navigationController.getStartIntent(mContext);
    }
}
