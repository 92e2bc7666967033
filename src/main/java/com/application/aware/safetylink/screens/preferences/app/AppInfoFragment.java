package com.application.aware.safetylink.screens.preferences.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.screens.preferences.HeaderedPreferenceViewModel;
import com.lanneza.android.lanneza.databinding.FragmentPreferenceAppInfoBinding;

import java.util.List;

import javax.inject.Inject;

/**
 * The app info screen; its rows are built by the presenter once the service is bound.
 */
public class AppInfoFragment extends Fragment implements AppInfoView {

    @Inject
    AppInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = FragmentPreferenceAppInfoBinding.inflate(inflater, container, false).getRoot();
        presenter.bind(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.unbind();
        super.onDestroyView();
    }

    @Override
    public void setData(List<HeaderedPreferenceViewModel> rows) {
        // GAP: the rows are not shown in app_info_list yet.
    }

    @Override
    public DeviceUID getDeviceUID() {
        return getContext() == null ? null : new DeviceUID(getContext());
    }
}
