/*
 * Calls the presenter makes on MainContentFragment to show progress, errors, dialogs, timer state
 * and sign-off changes.
 */
package com.application.aware.safetylink.screens.main;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

public interface MainContentView {
    boolean isChangingConfigurations();

    /**
     * Matches Fragment.isAdded, so the fragment meets this method through Fragment itself.
     */
    boolean isAdded();

    void toggleProgress(boolean show);

    void showEmptyCommentsError();

    void openSignOffForm(boolean isNeedUpdateSignOff);

    void showSnackBar(String message);

    void showEmptyLocationError();

    void showExtendSignOffMessage();

    void onCheckInClicked();

    void showDialogWithResult(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String message);

    /**
     * The two-argument form also updates the fragment's monitor state and sign-off rows; the
     * one-argument form changes only the label and the stopped look.
     */
    void handleTimerTypeChange(BaseMainContentPresenterImpl.ViewType viewType, boolean signOffTimeValid);

    void handleTimerTypeChange(BaseMainContentPresenterImpl.ViewType viewType);

    void updateUISafetyTimerEnabledState(boolean isTimerSet, BaseMainContentPresenterImpl.ViewType viewType);

    void setProgress(int max, int progress, int secondaryProgress);

    void updateTimeViews(long seconds);

    void refreshComment();
}
