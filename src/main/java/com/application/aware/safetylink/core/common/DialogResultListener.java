/*
 * Callback for a dialog's outcome: pressed button, dialog token, context and the action concerned.
 */
package com.application.aware.safetylink.core.common;

import android.content.Context;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

public interface DialogResultListener {
    void onDialogResult(int whichButton, int token, Context context, CalAMP_Constants.ALONE_ACTION_TYPE actionType);
}
