/*
 * Shows a progress dialog that closes itself once it has been open longer than a timeout, then
 * asks the user to acknowledge with an OK prompt. show starts a once-a-second daemon timer. When
 * the timeout has passed, the timer thread cancels the dialog and posts the prompt to the UI
 * thread of the Activity passed as context. The prompt reports back through onDialogResult, which
 * closes it and forwards the result to the TimeoutDialogListener.
 */
package com.application.aware.safetylink.core.common;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.widgets.ColoredProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("unused")
public class TimeoutProgressDialog extends ColoredProgressDialog implements DialogResultListener {

	/**
	 * The default of 540000 ms is 9 minutes; a constructor argument of 0 or less keeps it.
	 */
	private long dialogTimeout = 540000;
	private long startTime = 0;
	private Timer dialogTimeoutTimer;
	private String timeoutMessage;
	private String timeoutTitle;
	private TimeoutDialogListener timeoutDialogListener;
	private Context myContext;
	private Dialog_YesNoOK okDialog;
	private static int PROMPT_CLOSE = 1;

	public TimeoutProgressDialog(Context context, int theme, long timeout, String title, String message, TimeoutDialogListener dialogListener) {
		super(context, theme);
		myContext = context;
		timeoutMessage = message;
		timeoutTitle = title;
		timeoutDialogListener = dialogListener;
		if (timeout > 0)
			dialogTimeout = timeout;
	}

	public TimeoutProgressDialog(Context context, long timeout, String title, String message, TimeoutDialogListener dialogListener) {
		super(context);
		myContext = context;
		timeoutMessage = message;
		timeoutTitle = title;
		timeoutDialogListener = dialogListener;
		if (timeout > 0)
			dialogTimeout = timeout;
	}

	@Override
	public void show() {
		// While a timeout prompt is open, show does nothing; each accepted show resets startTime.
		if (okDialog == null) {
			super.show();
			startTime = SystemClock.elapsedRealtime();
			startCheckTimer();
		}
	}

	@Override
	public void cancel() {
		super.cancel();
		stopCheckTimer();
	}

	public void cancelDialog() {
		if (okDialog != null) {
			okDialog.cancel();
			okDialog = null;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		stopCheckTimer();
	}

	private void startCheckTimer() {
		if (dialogTimeoutTimer == null) {
			dialogTimeoutTimer = new Timer(true);
			dialogTimeoutTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					checkDialogStatus();
				}
			}, 1000, 1000);
		}
	}

	private void checkDialogStatus() {
		// elapsedRealtime keeps counting during sleep, so time the device spends asleep counts
		// toward the timeout.
		if (SystemClock.elapsedRealtime() - startTime > dialogTimeout) {
			// cancel also stops the timer, so the prompt is raised only once per show.
			cancel();
			promptUserForAction(timeoutMessage);
		}
	}

	private void promptUserForAction(String message) {
		((Activity)myContext).runOnUiThread(new Runnable() {
			public void run() {
				// With no listener, the dialog closes without any prompt.
				if (timeoutDialogListener == null)
					return;
				okDialog = new Dialog_YesNoOK(TimeoutProgressDialog.this, myContext);
				okDialog.adviseUser(timeoutTitle, timeoutMessage, Dialog_YesNoOK.DialogType.OK, PROMPT_CLOSE, null);
			}
		});
	}

	/**
	 * Synchronized because it runs from cancel and dismiss on the caller's thread and, through
	 * checkDialogStatus, on the timer thread.
	 */
	private synchronized void stopCheckTimer() {
		if (dialogTimeoutTimer != null) {
			dialogTimeoutTimer.cancel();
			dialogTimeoutTimer.purge();
			dialogTimeoutTimer = null;
		}
	}

	@Override
	public void onDialogResult(int result, int requestCode, Context context, CalAMP_Constants.ALONE_ACTION_TYPE actionToPerform) {
		okDialog.cancel();
		okDialog = null;
		timeoutDialogListener.onTimeoutDialogResult(result); // tell the external timeout listener
	}

	public interface TimeoutDialogListener {
		void onTimeoutDialogResult(int result);
	}
}
