/*
 * Dialog for choosing one string from a list. init stores the starting value and the callback. The
 * values may arrive before or after the dialog is created: before creation they are stored, and
 * after creation they also go to the adapter. OK passes the adapter's chosen value to the
 * listener, and Cancel passes nothing.
 */
package com.application.aware.safetylink.screens.preferences;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.DialogSelectPreferenceBinding;

import java.util.List;

/**
 * Lets the user pick one of selectableValues; the pick goes to listener.
 */
public class SelectablePreferenceDialog extends DialogFragment {

    public interface OnValueChangedListener {
        void valueChanged(String value);
    }

    /**
     * Null until onCreateDialog runs; setSelectableValues checks this to decide whether to refresh
     * the list now.
     */
    protected SelectablePreferenceAdapter adapter;
    protected String selectedValue;
    protected List<String> selectableValues;
    protected OnValueChangedListener listener;

    /** selectedValue shows as chosen when the dialog opens; OK hands the chosen value to listener. */
    public SelectablePreferenceDialog init(String selectedValue, OnValueChangedListener listener) {
        this.selectedValue = selectedValue;
        this.listener = listener;
        return this;
    }

    /** The values to choose from; they may arrive while the dialog is shown. */
    public void setSelectableValues(List<String> values) {
        selectableValues = values;
        // When the dialog is not yet created, the stored list is applied in onCreateDialog
        // instead.
        if (adapter != null) adapter.setAvailableValues(values);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogSelectPreferenceBinding binding = DialogSelectPreferenceBinding.inflate(requireActivity().getLayoutInflater());
        // The adapter starts from the value passed to init; taps change only the adapter's copy
        // until OK is pressed.
        adapter = new SelectablePreferenceAdapter(selectedValue);
        binding.availableValuesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.availableValuesList.setAdapter(adapter);
        // Applies values that arrived before creation; a null list shows as empty.
        adapter.setAvailableValues(selectableValues);
        // The chosen value is read only when OK is pressed. If the user tapped nothing, the
        // initial value is passed back.
        return new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.select_dialog_ok, (dialog, id) -> listener.valueChanged(adapter.getChosenValue()))
                .setNegativeButton(R.string.select_dialog_cancel, null)
                .create();
    }
}
