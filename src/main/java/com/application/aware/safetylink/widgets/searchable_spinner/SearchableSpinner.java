/*
 * Replaces the spinner's drop-down with a dialog. performClick copies the adapter's items into a
 * filterable list and shows it under a search field. The list is filtered as the query changes. On
 * a tap, the chosen row is mapped back to its position in the original adapter and selected. With
 * no adapter, the stock spinner click runs.
 */
package com.application.aware.safetylink.widgets.searchable_spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.SearchView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.SearchableListDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that offers its items in a dialog with a search field (layout searchable_list_dialog)
 * instead of a drop-down.
 */
public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        // Without an adapter there is nothing to list, so the normal spinner behaviour handles the
        // click.
        if (adapter == null) {
            return super.performClick();
        }
        // Snapshot of the adapter's items at click time, in adapter order; it is the map from a
        // chosen item back to a spinner position, and later adapter changes do not reach an open
        // dialog.
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        // ArrayAdapter's filter replaces its working list, so it gets its own copy and items keeps
        // the full, unfiltered order.
        ArrayAdapter<Object> listAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(items));
        SearchableListDialogBinding binding = SearchableListDialogBinding.inflate(LayoutInflater.from(getContext()));
        binding.listItems.setAdapter(listAdapter);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(binding.getRoot())
                .setNegativeButton(R.string.select_dialog_cancel, null)
                .show();
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus to hide the keyboard; the list is already filtered
                // by onQueryTextChange.
                binding.search.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // ArrayAdapter's filter runs asynchronously and keeps items whose toString starts
                // with the text, or has a word that does, ignoring case.
                listAdapter.getFilter().filter(newText);
                return true;
            }
        });
        binding.listItems.setOnItemClickListener((parent, view, position, id) -> {
            // position counts rows in the filtered list, so the item is fetched and its index in
            // items is selected; with equal items indexOf takes the first, e.g. two "A" rows at 1
            // and 3 always select 1.
            setSelection(items.indexOf(listAdapter.getItem(position)));
            dialog.dismiss();
        });
        // Returns true without calling super, so the click counts as handled and the drop-down
        // never opens.
        return true;
    }
}
