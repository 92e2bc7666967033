/*
 * Callbacks a sign presenter makes on its screen. BaseSignFragment implements the snackbar and
 * loading methods, and each sign screen implements the rest.
 */
package com.application.aware.safetylink.screens.main.sign;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

public interface SignView {
    void showSnackBarNotification(String text);

    void showLoading();

    void cancelLoading();

    /**
     * The coordinates are boxed Double, so a caller may pass null.
     */
    void onSignCompleted(Double latitude, Double longitude);

    void showDialogWithResult(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String message);

    void showInputError(String property, String message);
}
