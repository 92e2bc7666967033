/*
 * Text view that is shown collapsed to two lines with a trailing ellipsis, or expanded to any
 * number of lines. The flag and the line limit are always changed together in setExpanded.
 */
package com.application.aware.safetylink.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown in a few lines until it is expanded.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 2;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        super(context);
        // Each constructor starts the view collapsed, so text beyond two lines is cut until
        // setExpanded(true) is called.
        setExpanded(false);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpanded(false);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setExpanded(false);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // Integer.MAX_VALUE lifts the line limit entirely when expanded.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        // Clearing the ellipsize setting on expand keeps the last line from being cut short once
        // every line shows.
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
