/*
 * onCreate injects the "user_data" SharedPreferences. onCreateView reads the login from them and
 * fetches the matching MessageRecord list once. It then builds a vertical RecyclerView in code,
 * whose adapter fills each row from that list. The list is not reloaded while the view lives.
 */
package com.application.aware.safetylink.screens.preferences.messages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.models.MessageRecord;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.databinding.MessageItemBinding;
import com.lanneza.android.lanneza.databinding.MessageViewBinding;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Lists the user's stored messages, one message_item each.
 */
public class MessagesFragment extends Fragment {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads mSharedPreferences at once.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no stored login the lookup runs with an empty string. The adapter below captures
        // the result, and it stays fixed for this view.
        List<MessageRecord> messages = MessageRecord.getMessagesByUserLogin(mSharedPreferences.getString(UserOptions.USER_LOGIN, ""));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the inflated row root.
                return new RecyclerView.ViewHolder(MessageItemBinding.inflate(inflater, parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rebinds the row root to reach the nested messageView, whose own binding holds
                // the from and text views. Both are set on every bind because rows are recycled.
                MessageViewBinding row = MessageItemBinding.bind(holder.itemView).messageView.getBinding();
                row.from.setText(messages.get(position).getFrom());
                row.text.setText(messages.get(position).getText());
            }

            @Override
            public int getItemCount() {
                // The count equals the list size, so every position given to onBindViewHolder
                // indexes messages in range.
                return messages.size();
            }
        });
        return list;
    }
}
