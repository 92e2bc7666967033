package com.application.aware.safetylink.screens.auth;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

// GAP: accepting the terms of use is not written yet.
public class TermOfUsePresenterImpl extends TermOfUsePresenter {

    @Inject
    public TermOfUsePresenterImpl(Application application,
                                  @Named("user_data") SharedPreferences sharedPreferences) {
    }
}
