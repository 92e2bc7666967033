/*
 * Inflates the message_view layout into this LinearLayout and makes a tap anywhere on the row flip
 * the text's expanded state, turning the expand indicator to match. Callers reach the child views
 * through getBinding.
 */
package com.application.aware.safetylink.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanneza.android.lanneza.databinding.MessageViewBinding;

/**
 * A message row: sender, time and text (layout message_view); a tap expands or collapses the
 * text.
 */
public class MessageView extends LinearLayout {

    private MessageViewBinding mBinding;

    public MessageView(Context context) {
        super(context);
        init();
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout as this view's children; all three constructors call init,
        // so the binding exists before any caller can use it.
        mBinding = MessageViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOnClickListener(v -> {
            boolean expand = !mBinding.text.isExpanded();
            mBinding.text.setExpanded(expand);
            // 180 degrees turns the indicator over while the text is expanded; 0 puts it back when
            // collapsed.
            mBinding.expandIndicator.setRotation(expand ? 180f : 0f);
        });
    }

    public MessageViewBinding getBinding() {
        return mBinding;
    }
}
