package com.application.aware.safetylink.screens.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.databinding.FragmentContentCommentBinding;

import javax.inject.Inject;

/**
 * Comment and attachment part of the main screen.
 */
public class CommentContentFragment extends Fragment {
    @Inject
    CommentPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // GAP: comment entry and attachments
        return FragmentContentCommentBinding.inflate(inflater, container, false).getRoot();
    }
}
