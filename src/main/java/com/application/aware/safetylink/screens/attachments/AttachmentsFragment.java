/*
 * Fragment that gets its AttachmentsPresenter by member injection in onCreate and inflates the
 * attachments layout through view binding.
 */
package com.application.aware.safetylink.screens.attachments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.databinding.FragmentAttachmentsBinding;

import javax.inject.Inject;

/**
 * Attachments screen.
 */
public class AttachmentsFragment extends Fragment {
    @Inject
    AttachmentsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, so the presenter is set before onCreateView and later callbacks run.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentAttachmentsBinding.inflate(inflater, container, false).getRoot();
    }
}
