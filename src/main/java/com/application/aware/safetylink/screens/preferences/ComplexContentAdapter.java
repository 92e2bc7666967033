/*
 * Shows a preference list in which each row picks its own layout, so one list can hold headers,
 * plain rows, user info, logout and switch rows. The layout resource id serves as the view type,
 * and the row view is inflated straight from it. Binding writes the title and value into whichever
 * of the title, header, value and user_login views the layout contains and skips the others. For a
 * SwitchItem it also wires the switch, keeping the item's checked flag in step with what the user
 * taps.
 */
package com.application.aware.safetylink.screens.preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.analytics.Analytics;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.ItemPreferencesSwitchBinding;

import java.util.List;

import javax.inject.Inject;

/**
 * Preference list of mixed rows: each row names its own layout and fills the title, value,
 * user_login and header views that layout has; a SwitchItem also sets its switch.
 */
public class ComplexContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    Analytics mAnalytics;

    /**
     * The caller's list is kept as given, so rows added or removed later show only after the
     * matching notify call.
     */
    private final List<Item> mItems;

    /**
     * layout is both the row's layout resource and its view type; title and value may be null and
     * then show as empty text.
     */
    public static class Item {
        final int layout;
        final String title;
        final String value;
        final View.OnClickListener onClick;

        public Item(int layout, String title, String value, View.OnClickListener onClick) {
            this.layout = layout;
            this.title = title;
            this.value = value;
            this.onClick = onClick;
        }
    }

    /** A row of item_preferences_switch; its switch can be changed only when editable. */
    public static class SwitchItem extends Item {
        /**
         * Not final: the switch listener writes the user's latest choice here, so a row that
         * scrolls off and is rebound shows that choice rather than the starting one.
         */
        boolean checked;
        final boolean editable;
        final CompoundButton.OnCheckedChangeListener onChange;

        public SwitchItem(String title, boolean checked, boolean editable, CompoundButton.OnCheckedChangeListener onChange) {
            super(R.layout.item_preferences_switch, title, null, null);
            this.checked = checked;
            this.editable = editable;
            this.onChange = onChange;
        }
    }

    public ComplexContentAdapter(List<Item> items) {
        MyApp.getComponent().inject(this);
        mItems = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets RecyclerView keep separate pools for each
        // layout, so a header row is never recycled into a switch row.
        return mItems.get(position).layout;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType. The anonymous ViewHolder subclass
        // exists only because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = mItems.get(position);
        View view = holder.itemView;
        // title and header both receive item.title, and value and user_login both receive
        // item.value; only the ids present in the row's layout are filled.
        setText(view, R.id.title, item.title);
        setText(view, R.id.header, item.title);
        setText(view, R.id.value, item.value);
        setText(view, R.id.user_login, item.value);
        // Assigned even when onClick is null, so a recycled view does not keep the previous row's
        // click handler.
        view.setOnClickListener(item.onClick);
        if (item instanceof SwitchItem) {
            SwitchItem switchItem = (SwitchItem) item;
            SwitchCompat valueSwitcher = ItemPreferencesSwitchBinding.bind(view).valueSwitcher;
            // The old listener is removed before setChecked; otherwise restoring the state on a
            // recycled view would fire the previous row's listener as if the user had toggled it.
            valueSwitcher.setOnCheckedChangeListener(null);
            valueSwitcher.setChecked(switchItem.checked);
            valueSwitcher.setEnabled(switchItem.editable);
            // Installed only after the stored state is applied, so this runs only for a change the
            // user makes.
            valueSwitcher.setOnCheckedChangeListener((button, on) -> {
                switchItem.checked = on;
                switchItem.onChange.onCheckedChanged(button, on);
            });
        }
    }

    /**
     * findViewById returns null when the layout has no view with this id, and that field is then
     * skipped.
     */
    private static void setText(View row, int id, String text) {
        TextView view = row.findViewById(id);
        if (view != null) view.setText(text);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
