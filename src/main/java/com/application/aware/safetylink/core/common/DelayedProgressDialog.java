package com.application.aware.safetylink.core.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Shows a progress dialog only when the work takes longer than the delay; cancel(true) removes it.
 */
public class DelayedProgressDialog extends AsyncTask<Void, Void, Void> {
    private final String mMessage;
    private final String mTitle;
    private final int mDelayMs;
    private final Context mContext;
    private ProgressDialog mDialog;

    public DelayedProgressDialog(String message, String title, int delayMs, Context context) {
        mMessage = message;
        mTitle = title;
        mDelayMs = delayMs;
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // cancel(true) during this sleep interrupts it, so no dialog appears when the work
            // ends within the delay.
            Thread.sleep(mDelayMs);
            publishProgress();
            // The task lives until it is cancelled, so onCancelled can dismiss the dialog.
            while (!isCancelled())
                Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        // A progress update can still be delivered after cancel(); this keeps the dialog from
        // showing then.
        if (isCancelled())
            return;
        // Indeterminate and not cancelable, so only onCancelled removes it.
        mDialog = ProgressDialog.show(mContext, mTitle, mMessage, true, false);
    }

    @Override
    protected void onCancelled(Void result) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
