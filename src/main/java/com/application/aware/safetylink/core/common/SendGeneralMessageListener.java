/*
 * Callback for a general message send: receives the result, toggles progress display and reports
 * whether 10-codes are available.
 */
package com.application.aware.safetylink.core.common;

import android.content.Context;

import com.application.aware.safetylink.service.LanneZaService;

/**
 * Results of an ActivitySendGeneralMessage request.
 */
public interface SendGeneralMessageListener {
    void sendResult(LanneZaService service, Context context, int resultId, Object object, int functionCode);

    void showProgress(boolean show);

    boolean is10CodesAvailable();
}
