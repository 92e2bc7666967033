/*
 * The start intent comes from AuthChainNavigationController, and a version check through
 * AppVersionRepository is fired first. The check reports only through its callback: a newer
 * offered version raises a long toast and a failure is logged. getStartIntent returns the same
 * intent whatever the check's outcome.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.data.repository.AppVersionRepository;
import com.application.aware.safetylink.data.rest.AppVersionPayload;
import com.application.aware.safetylink.data.rest.RestCallback;
import com.lanneza.android.lanneza.R;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Sends the user to the main screen when a login is kept, to the login screen otherwise, and
 * tells the user when the server offers a newer app version.
 */
public class SplashScreenPresenterImpl extends SplashScreenPresenter {

    private final Context mContext;
    private final AppVersionRepository mAppVersionRepository;

    @Inject
    public SplashScreenPresenterImpl(Context context, AppVersionRepository appVersionRepository) {
        mContext = context;
        mAppVersionRepository = appVersionRepository;
    }

    @Override
    Intent getStartIntent(AuthChainNavigationController navigationController) {
        // The check is started before the intent is returned; its outcome never changes which
        // screen opens.
        checkAppVersion();
        return navigationController.getStartIntent(mContext);
    }

    private void checkAppVersion() {
        try {
            mAppVersionRepository.getAppVersion(new RestCallback.Listener<AppVersionPayload>() {
                @Override
                public void onSuccess(AppVersionPayload payload) {
                    // A null payload is ignored; isNewer compares the offered version with the
                    // installed one from Utilities.getApplicationVersion.
                    if (payload != null && isNewer(payload.version, Utilities.getApplicationVersion(mContext))) {
                        Toast.makeText(mContext, mContext.getString(R.string.new_version_available, payload.version), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    Timber.i("App version check failed: %s", errorMessage);
                }
            });
        } catch (InstantiationException | IllegalArgumentException e) {
            // If getAppVersion throws either exception, the message is logged and launching
            // continues without a check.
            Timber.i("App version check skipped: %s", e.getMessage());
        }
    }

    /** Compares dotted versions part by part, e.g. "2.10" is newer than "2.9.1". */
    static boolean isNewer(String offered, String installed) {
        if (offered == null || installed == null) {
            return false;
        }
        // Missing trailing parts count as 0, so "2.0" and "2" are equal and the method returns
        // false.
        String[] a = offered.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Each non-digit character becomes 0 before parsing, so a part such as "3a" is read as
            // 30.
            long x = i < a.length ? Long.parseLong(a[i].replaceAll("\\D", "0")) : 0;
            long y = i < b.length ? Long.parseLong(b[i].replaceAll("\\D", "0")) : 0;
            // The first differing part decides, compared as numbers: "1.4" against "1.12" reaches
            // 4 versus 12 and returns false, even though "1.4" sorts higher as text.
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
