/*
 * Pairs the service connection with test mode. On connect it registers itself as the service's
 * test-mode listener and asks for test mode. On disconnect it unregisters and asks to clear test
 * mode. Status updates from the service go to the bound view, if one is bound.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;
import android.content.Intent;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.service.LanneZaTestModeActivityListener;

import javax.inject.Inject;

/**
 * Keeps the band in test mode while the screen is bound: its SOS and the app's alarm requests
 * are shown on the screen instead of reaching the monitoring centre.
 */
public class CompanionTestModePresenterImpl extends CompanionTestModePresenter implements LanneZaTestModeActivityListener {
    private final Context mContext;

    @Inject
    public CompanionTestModePresenterImpl(Context context) {
        super(context);
        mContext = context.getApplicationContext();
    }

    @Override
    protected void handleServiceConnection() {
        getService().addSafetyTestModeActivityListener(this);
        // The listener is registered before the request is sent.
        requestTestMode(LanneZaService.ServiceRequestCause.SET_TEST_MODE);
    }

    @Override
    protected void handleServiceDisconnection() {
        getService().removeLanneZaTestModeActivityListener(this);
        requestTestMode(LanneZaService.ServiceRequestCause.CLEAR_TEST_MODE);
    }

    private void requestTestMode(LanneZaService.ServiceRequestCause cause) {
        // This is the same COMPANION_RECONFIGURE request the settings screen sends. Only the
        // RequestCause extra, set or clear test mode, tells the two apart.
        mContext.startService(new Intent(mContext, LanneZaService.class)
                .putExtra("RequestType", LanneZaService.ServiceRequestType.COMPANION_RECONFIGURE)
                .putExtra("RequestCause", cause));
    }

    @Override
    public void updateTestModeActivityStatus(boolean testMode, CalAMP_Constants.ALONE_ACTION_TYPE action) {
        // The service can call back when no view is bound, and such updates are dropped.
        if (getView() != null) {
            getView().showTestModeActivity(testMode, action);
        }
    }
}
