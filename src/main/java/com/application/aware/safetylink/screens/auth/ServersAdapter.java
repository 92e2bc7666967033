/*
 * RecyclerView adapter over a private list of strings, with each row a ServerItemBinding whose
 * text is one string. setServers replaces the list and redraws it, and a row click reports its
 * string to the listener given at construction.
 */
package com.application.aware.safetylink.screens.auth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanneza.android.lanneza.databinding.ServerItemBinding;

import java.util.ArrayList;
import java.util.List;

/** Lists servers (or channel names); tapping one hands it to the listener. */
public class ServersAdapter extends RecyclerView.Adapter<ServersAdapter.ViewHolder> {

    public interface OnServerClickListener {
        void onServerClick(CharSequence server);
    }

    private final OnServerClickListener mListener;
    private final List<String> mServers = new ArrayList<>();

    public ServersAdapter(OnServerClickListener listener) {
        mListener = listener;
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter until setServers is called again; an empty list shows no rows.
     */
    public void setServers(List<String> servers) {
        mServers.clear();
        mServers.addAll(servers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ServerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String server = mServers.get(position);
        holder.binding.rowText.setText(server);
        // The lambda captures this row's string, so a recycled holder rebinds to the new entry's
        // value and a click reports what the row shows.
        holder.binding.getRoot().setOnClickListener(v -> mListener.onServerClick(server));
    }

    @Override
    public int getItemCount() {
        return mServers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ServerItemBinding binding;

        ViewHolder(ServerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
