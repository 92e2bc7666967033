/*
 * Lets the user pick or type a server address, or a channel name when channels are enabled, and
 * hands the choice back to whoever opened the screen. The presenter supplies the current selection
 * and pushes the list through updateServers. Tapping a list entry copies it into the text field,
 * and Apply checks the field before returning the result and navigating back. The presenter is
 * bound in onResume and unbound in onPause, so list updates only arrive while the fragment is
 * resumed.
 */
package com.application.aware.safetylink.screens.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.main.NavigationControllerBaseFragment;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentServersBinding;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public class ServersFragment extends NavigationControllerBaseFragment implements ServersView {
    public static final String TAG_SERVER_CHANGED = "tag_server_changed";

    @Inject
    ServersPresenter presenter;
    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;

    private FragmentServersBinding mBinding;
    private ServersAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView reads presenter.
        MyApp app = (MyApp) requireActivity().getApplication();
        app.getInjector().getActivityComponent(this).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentServersBinding.inflate(inflater, container, false);
        // In channel mode the field is read-only and has no icon, so it can only be filled by
        // tapping a list entry.
        if (presenter.isChannelsEnabled()) {
            mBinding.serverAddress.setText(getString(R.string.channel_name));
            mBinding.newServer.setHint(getString(R.string.channel_name));
            mBinding.newServer.setClickable(false);
            mBinding.newServer.setCursorVisible(false);
            mBinding.newServer.setFocusable(false);
            mBinding.newServer.setFocusableInTouchMode(false);
            mBinding.newServer.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        mBinding.newServer.setText(presenter.getServerSelected());
        // The adapter's callback writes the tapped entry into the text field.
        adapter = new ServersAdapter(mBinding.newServer::setText);
        FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.serversList.setLayoutManager(linearLayoutManager);
        mBinding.serversList.setAdapter(adapter);
        setupListeners();
        return mBinding.getRoot();
    }

    private void setupListeners() {
        mBinding.buttonApply.setOnClickListener(this::apply);
        mBinding.buttonCancel.setOnClickListener(this::cancel);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is only valid between onCreateView and onDestroyView.
        mBinding = null;
    }

    @Override
    public void updateServers(List<String> servers) {
        // adapter is created in onCreateView, and updates only come after bind in onResume, so it
        // is already set.
        adapter.setServers(servers);
    }

    private void apply(View view) {
        String address = Objects.toString(mBinding.newServer.getText());
        if (address.isEmpty()) {
            mBinding.newServer.setError(getString(R.string.error_empty));
        } else if (!presenter.isChannelsEnabled() && !Patterns.WEB_URL.matcher(address.toLowerCase()).matches()) {
            mBinding.newServer.setError(getString(R.string.error_wrong_address));
        } else {
            setServerSelected(address);
            navigateBack();
        }
    }

    private void setServerSelected(String server) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(TAG_SERVER_CHANGED, server);
        // A target fragment gets the result directly with its request code; otherwise the activity
        // result is set. If neither exists the choice is not delivered, but navigateBack still
        // runs.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
        } else if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, resultIntent);
        }
    }

    private void cancel(View view) {
        navigateBack();
    }
}
