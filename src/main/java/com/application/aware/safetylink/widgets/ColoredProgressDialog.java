package com.application.aware.safetylink.widgets;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog whose colours come from the theme it is given.
 */
public class ColoredProgressDialog extends ProgressDialog {

    public ColoredProgressDialog(Context context) {
        super(context);
    }

    /**
     * Colours come from this theme. The one-argument constructor uses the default dialog theme.
     */
    public ColoredProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
