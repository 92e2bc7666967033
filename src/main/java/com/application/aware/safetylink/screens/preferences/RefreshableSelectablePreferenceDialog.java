/*
 * Shows a selectable list whose values may arrive after the dialog opens. Until the values list is
 * non-null, the list is hidden, a progress bar is shown and the OK button is disabled.
 * onCreateDialog builds the views and adapter, and onShow captures the positive button and applies
 * the loading state. Later calls to setSelectableValues reapply that state once the dialog is
 * showing. OK hands the adapter's chosen value to the listener, and Cancel cancels the dialog.
 */
package com.application.aware.safetylink.screens.preferences;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanneza.android.lanneza.R;

import java.util.List;

public class RefreshableSelectablePreferenceDialog extends SelectablePreferenceDialog implements DialogInterface.OnShowListener {

    private RecyclerView recyclerView;
    private AlertDialog mDialog;
    private ProgressBar progress;

    private Button positiveButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The root is null because the view is attached by the AlertDialog through setView, not by
        // a parent here.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_refreshable_select_preference, null);
        recyclerView = view.findViewById(R.id.available_values_list);
        progress = view.findViewById(R.id.progress);

        // The adapter starts from the current selectedValue and whatever values are set at
        // creation time, which may still be null.
        adapter = new SelectablePreferenceAdapter(selectedValue);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setAvailableValues(selectableValues);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setView(view)
                .setPositiveButton(R.string.select_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        listener.valueChanged(adapter.getChosenValue());
                    }
                }).setNegativeButton(R.string.select_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                getDialog().cancel();
            }
        }).setNeutralButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        mDialog = builder.create();
        // Dialog buttons exist only after the dialog is shown, so the button lookup and first
        // state update wait for onShow.
        mDialog.setOnShowListener(this);

        return mDialog;
    }

    @Override
    public void setSelectableValues(List<String> values) {
        super.setSelectableValues(values);
        // Before onShow, positiveButton is null, and updateView would dereference it; onShow
        // applies the state once the dialog is shown.
        if (positiveButton != null) updateView();
    }

    private void updateView() {
        // Null means still loading; an empty list counts as loaded, so it shows an empty list with
        // OK enabled.
        if (selectableValues != null) {
            recyclerView.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            positiveButton.setEnabled(true);
        } else {
            recyclerView.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            positiveButton.setEnabled(false);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        positiveButton = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        updateView();
    }
}
