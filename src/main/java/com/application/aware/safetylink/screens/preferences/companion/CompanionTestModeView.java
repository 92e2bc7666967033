package com.application.aware.safetylink.screens.preferences.companion;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

/**
 * Called by the presenter only while a view is bound to it.
 */
public interface CompanionTestModeView {
    /**
     * @param testMode false once the band's test mode has ended (it ends by itself after a minute)
     * @param action   the alarm the band or the app asked for, shown instead of being sent
     */
    void showTestModeActivity(boolean testMode, CalAMP_Constants.ALONE_ACTION_TYPE action);
}
