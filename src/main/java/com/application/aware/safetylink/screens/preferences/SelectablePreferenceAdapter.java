/*
 * Shows a list of strings as single-choice rows. The row whose value equals the chosen value is
 * checked, and a tap makes that row's value the chosen one. The chosen value lives only in this
 * adapter and is read back with getChosenValue.
 */
package com.application.aware.safetylink.screens.preferences;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanneza.android.lanneza.databinding.ItemPreferencesSelectableBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio list of values; a tap on a row makes it the chosen value.
 */
public class SelectablePreferenceAdapter extends RecyclerView.Adapter<SelectablePreferenceAdapter.ViewHolder> {

    private final List<String> mValues = new ArrayList<>();
    /**
     * May be null or absent from the list; in either case no row is checked. Equal duplicate
     * values are all checked together.
     */
    private String mChosenValue;

    public SelectablePreferenceAdapter(String selectedValue) {
        mChosenValue = selectedValue;
    }

    /**
     * A null list is treated as empty. The list is copied into mValues, so later changes to the
     * caller's list have no effect.
     */
    public void setAvailableValues(List<String> values) {
        mValues.clear();
        if (values != null) mValues.addAll(values);
        notifyDataSetChanged();
    }

    public String getChosenValue() {
        return mChosenValue;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPreferencesSelectableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String value = mValues.get(position);
        holder.binding.valueText.setText(value);
        // Example: with values "A", "B" and chosen "B", only the second row's check is on.
        holder.binding.valueCheck.setChecked(value.equals(mChosenValue));
        holder.binding.getRoot().setOnClickListener(v -> {
            // The whole list is refreshed because the row that was checked before must be
            // unchecked, and its position is not tracked.
            mChosenValue = value;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPreferencesSelectableBinding binding;

        ViewHolder(ItemPreferencesSelectableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
