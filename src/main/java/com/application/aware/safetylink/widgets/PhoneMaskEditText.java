/*
 * Sets up a Material text field for phone entry: each constructor runs init, which asks for the
 * phone keyboard and attaches the platform's PhoneNumberFormattingTextWatcher so digits are
 * grouped while typing.
 */
package com.application.aware.safetylink.widgets;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Phone number field: phone keyboard, digits grouped as the user types.
 */
public class PhoneMaskEditText extends TextInputEditText {

    public PhoneMaskEditText(Context context) {
        super(context);
        init();
    }

    public PhoneMaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneMaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // The no-argument watcher takes its formatting country from the default locale when it is
        // created.
        addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }
}
