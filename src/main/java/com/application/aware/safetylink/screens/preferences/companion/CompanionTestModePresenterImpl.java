package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;

import javax.inject.Inject;

// GAP: the companion test mode screen is not written yet.
public class CompanionTestModePresenterImpl extends CompanionTestModePresenter {

    @Inject
    public CompanionTestModePresenterImpl(Context context) {
    }
}
