/*
 * Progress bar subclass that adds no behaviour. Its three constructors pass straight through, so
 * it can be named in layouts and styled like the base class.
 */
package com.application.aware.safetylink.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ColoredProgressBar extends ProgressBar {

    public ColoredProgressBar(Context context) {
        super(context);
    }

    public ColoredProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColoredProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
