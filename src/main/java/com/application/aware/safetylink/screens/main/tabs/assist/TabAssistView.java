/*
 * Callbacks the assist presenter makes on its view: feedback messages, progress state, comment
 * clearing, result dialogs, and switching between the started and cancelled layouts.
 */
package com.application.aware.safetylink.screens.main.tabs.assist;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

public interface TabAssistView {
    void showSnackBar(String message);

    void toggleProgress(boolean show);

    void clearComments();

    void onCheckInClicked();

    void onSendClicked();

    void showDialogWithResult(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String message);

    void changeUIForAssistCancelled();

    void changeUIForAssistStarted();
}
