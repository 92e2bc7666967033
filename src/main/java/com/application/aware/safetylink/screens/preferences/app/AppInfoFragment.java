/*
 * App info screen. Once the presenter is bound it pushes rows through setData, which turns each
 * header row into a header layout and each other row into a title and value row, then shows them
 * in a ComplexContentAdapter. The presenter is bound while the view exists and can ask this
 * fragment for a DeviceUID.
 */
package com.application.aware.safetylink.screens.preferences.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.screens.preferences.ComplexContentAdapter;
import com.application.aware.safetylink.screens.preferences.HeaderedPreferenceViewModel;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentPreferenceAppInfoBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The app info screen; its rows are built by the presenter once the service is bound.
 */
public class AppInfoFragment extends Fragment implements AppInfoView {

    @Inject
    AppInfoPresenter presenter;

    private FragmentPreferenceAppInfoBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate, so the presenter exists before onCreateView binds it.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPreferenceAppInfoBinding.inflate(inflater, container, false);
        mBinding.appInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bound after the binding and layout manager are set, since setData writes into
        // mBinding.appInfoList.
        presenter.bind(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unbound before the view is torn down, so the presenter stops calling setData on this
        // view.
        presenter.unbind();
        super.onDestroyView();
    }

    @Override
    public void setData(List<HeaderedPreferenceViewModel> rows) {
        List<ComplexContentAdapter.Item> items = new ArrayList<>();
        for (HeaderedPreferenceViewModel row : rows) {
            // Header rows use the header layout, which shows only the title; other rows show both
            // title and value.
            items.add(new ComplexContentAdapter.Item(row.isHeader ? R.layout.item_preference_header : R.layout.item_preferences_app_info,
                    row.title, row.value, null));
        }
        // Each call installs a new adapter, replacing the whole list rather than updating rows in
        // place.
        mBinding.appInfoList.setAdapter(new ComplexContentAdapter(items));
    }

    @Override
    public DeviceUID getDeviceUID() {
        // Returns null while the fragment is not attached to a context.
        return getContext() == null ? null : new DeviceUID(getContext());
    }
}
