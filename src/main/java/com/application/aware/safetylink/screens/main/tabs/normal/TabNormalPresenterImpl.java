package com.application.aware.safetylink.screens.main.tabs.normal;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

public class TabNormalPresenterImpl extends TabNormalPresenter {

    @Inject
    public TabNormalPresenterImpl(Application application, @Named("user_data") SharedPreferences userSharedPreferences) {
        // GAP: normal tab logic
    }
}
