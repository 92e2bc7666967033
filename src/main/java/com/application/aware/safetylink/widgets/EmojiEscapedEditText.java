/*
 * Text input that removes emoji by adding one extra filter, in each constructor, to the filters
 * already set. Each inserted range is checked against a character-class pattern, and matching
 * characters are dropped before the text reaches the field.
 */
package com.application.aware.safetylink.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;

public class EmojiEscapedEditText extends TextInputEditText {

    /**
     * Drops emoji (symbols, joiners and variation selectors) from typed or pasted text.
     */
    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        String text = source.subSequence(start, end).toString();
        String escaped = text.replaceAll("[\\p{So}\\p{Cs}\\x{200D}\\x{FE0F}]", "");
        // Returning null accepts the input unchanged. Otherwise the stripped text replaces it, so
        // a range made entirely of matches becomes empty and nothing is inserted.
        return escaped.equals(text) ? null : escaped;
    };

    public EmojiEscapedEditText(Context context) {
        super(context);
        init();
    }

    public EmojiEscapedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiEscapedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Keeps the filters from the layout (e.g. maxLength) and adds the emoji one.
    private void init() {
        InputFilter[] filters = getFilters();
        // The array is one slot longer, so the emoji filter runs after the existing ones. For
        // example, two layout filters keep indices 0 and 1, and this filter takes index 2.
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = EMOJI_FILTER;
        setFilters(all);
    }
}
