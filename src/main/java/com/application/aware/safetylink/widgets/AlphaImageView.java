/*
 * Image view that sets its alpha every time its selected state is set: full opacity when selected
 * and half opacity otherwise.
 */
package com.application.aware.safetylink.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AlphaImageView extends AppCompatImageView {

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tab headers dim the image of a tab that is not selected.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Until setSelected is first called, the view keeps its default full opacity.
        setAlpha(selected ? 1f : 0.5f);
    }
}
