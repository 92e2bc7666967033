/*
 * Abstract base for the app-info presenter: it fixes BaseServicePresenter's view type to
 * AppInfoView and passes the Context up unchanged.
 */
package com.application.aware.safetylink.screens.preferences.app;

import android.content.Context;

import com.application.aware.safetylink.screens.base.BaseServicePresenter;

public abstract class AppInfoPresenter extends BaseServicePresenter<AppInfoView> {

    public AppInfoPresenter(Context context) {
        super(context);
    }
}
