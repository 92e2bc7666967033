/*
 * Wraps an AppCompat AlertDialog that shows an HTML message with Yes/No or OK buttons. It reports
 * the choice to a DialogResultListener along with the caller's token and action type. adviseUser
 * builds and shows the dialog, and each button or cancel callback reports once and then clears the
 * dialog, listener and context, so one instance serves one prompt. cancel and dismiss close the
 * dialog without reporting.
 */
package com.application.aware.safetylink.core.common;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.lanneza.android.lanneza.R;

public class Dialog_YesNoOK implements DialogInterface {
    /**
     * Values passed as whichButton to onDialogResult.
     */
    public static final int YES_CLICKED = 0;
    public static final int NO_CLICKED = 1;
    public static final int OK_CLICKED = 2;
    private DialogResultListener myDialogResultListener;
    private Context myContext;
    AlertDialog myDialog;

    public Dialog_YesNoOK(DialogResultListener listener, Context context) {
        myDialogResultListener = listener;
        myContext = context;
    }

    public void cancel() {
        if (myDialog != null) {
            // The cancel listener is removed first, so closing the dialog from here does not
            // report No or OK to the listener.
            myDialog.setOnCancelListener(null);
            myDialog.cancel();
            myDialog = null;
        }
        myDialogResultListener = null;
        myContext = null;
    }

    public void dismiss() {
        if (myDialog != null) {
            myDialog.setOnDismissListener(null);
            myDialog.dismiss();
            myDialog = null;
        }
        myDialogResultListener = null;
        myContext = null;
    }

    /**
     * Needs myContext to be set, so it is used once per instance. setCancelable(false) keeps the
     * back key and outside touches from closing the dialog.
     */
    public void adviseUser(String title, String message, DialogType whichType, final int token, final CalAMP_Constants.ALONE_ACTION_TYPE actionType) {
        final DialogResultListener listener;

        AlertDialog.Builder builder = new AlertDialog.Builder(myContext, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(Html.fromHtml(message));
        // Each callback calls this captured listener, but it reads the myContext field when it
        // runs, so it passes whatever context the field holds at that time.
        listener = myDialogResultListener;
        if (whichType == DialogType.YES_NO) {
            builder.setPositiveButton(myContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    listener.onDialogResult(Dialog_YesNoOK.YES_CLICKED, token, myContext, actionType);
                    myDialog = null;
                    myDialogResultListener = null;
                    myContext = null;
                }
            });
            builder.setNegativeButton(myContext.getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    listener.onDialogResult(Dialog_YesNoOK.NO_CLICKED, token, myContext, actionType);
                    myDialog = null;
                    myDialogResultListener = null;
                    myContext = null;
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A cancel of a Yes/No dialog counts as No.
                    listener.onDialogResult(Dialog_YesNoOK.NO_CLICKED, token, myContext, actionType);
                    myDialog = null;
                    myDialogResultListener = null;
                    myContext = null;
                }
            });
        } else {
            builder.setPositiveButton(myContext.getString(R.string.select_dialog_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    listener.onDialogResult(Dialog_YesNoOK.OK_CLICKED, token, myContext, actionType);
                    myDialog = null;
                    myDialogResultListener = null;
                    myContext = null;
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A cancel of an OK dialog counts as OK.
                    listener.onDialogResult(Dialog_YesNoOK.OK_CLICKED, token, myContext, actionType);
                    myDialog = null;
                    myDialogResultListener = null;
                    myContext = null;
                }
            });
        }

        // show() creates and displays the dialog. The message view exists only after that, so the
        // lookup comes next.
        myDialog = builder.show();

        // LinkMovementMethod makes the links in the HTML message clickable.
        TextView textView = myDialog.findViewById(android.R.id.message);
        if (textView != null)
            textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public enum DialogType {
        YES_NO, OK
    }
}
