package com.application.aware.safetylink.screens.preferences;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * Lets the user pick one of selectableValues; the pick goes to listener.
 */
public class SelectablePreferenceDialog extends DialogFragment {

    public interface OnValueChangedListener {
        void valueChanged(String value);
    }

    protected SelectablePreferenceAdapter adapter;
    protected String selectedValue;
    protected List<String> selectableValues;
    protected OnValueChangedListener listener;
}
