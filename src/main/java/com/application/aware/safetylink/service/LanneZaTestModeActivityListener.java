/*
 * Callback telling a listener whether an alone action may be used, with the action type passed
 * alongside the flag.
 */
package com.application.aware.safetylink.service;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

public interface LanneZaTestModeActivityListener {
    void updateTestModeActivityStatus(boolean useAllowed, CalAMP_Constants.ALONE_ACTION_TYPE actionType);
}
