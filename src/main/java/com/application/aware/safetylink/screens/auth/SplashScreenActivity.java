/*
 * Launcher activity with no layout: it injects itself, asks the presenter for the next screen's
 * intent, starts it and finishes.
 */
package com.application.aware.safetylink.screens.auth;

import android.os.Bundle;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.base.BaseActivity;

import javax.inject.Inject;

/**
 * The launcher: opens the first real screen and closes.
 */
public class SplashScreenActivity extends BaseActivity {

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Inject
    SplashScreenPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both injected fields are null until this call.
        MyApp.getInjector().getActivityComponent(this).inject(this);
        startActivity(presenter.getStartIntent(authChainNavigationController));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
