package com.application.aware.safetylink.screens.preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.analytics.Analytics;
import com.lanneza.android.lanneza.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Preference list of mixed rows: each row names its own layout and fills the title, value,
 * user_login and header views that layout has.
 */
public class ComplexContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    Analytics mAnalytics;

    private final List<Item> mItems;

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

    public ComplexContentAdapter(List<Item> items) {
        MyApp.getComponent().inject(this);
        mItems = items;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).layout;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = mItems.get(position);
        View view = holder.itemView;
        setText(view, R.id.title, item.title);
        setText(view, R.id.header, item.title);
        setText(view, R.id.value, item.value);
        setText(view, R.id.user_login, item.value);
        view.setOnClickListener(item.onClick);
    }

    private static void setText(View row, int id, String text) {
        TextView view = row.findViewById(id);
        if (view != null) view.setText(text);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
