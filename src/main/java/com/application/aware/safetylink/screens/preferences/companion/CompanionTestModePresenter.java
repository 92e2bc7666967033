/*
 * Abstract base for the band test-mode presenter. It fixes BaseServicePresenter's view type to
 * CompanionTestModeView, and its protected constructor allows only subclasses to build it.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;

import com.application.aware.safetylink.screens.base.BaseServicePresenter;

public abstract class CompanionTestModePresenter extends BaseServicePresenter<CompanionTestModeView> {
    protected CompanionTestModePresenter(Context context) {
        super(context);
    }
}
