/*
 * Fragment that injects the user_data preferences and a CommentsPresenterProvider in onCreate and
 * shows the FragmentCommentsBinding layout.
 */
package com.application.aware.safetylink.screens.comments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.databinding.FragmentCommentsBinding;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Comment screen.
 */
public class CommentFragment extends Fragment {
    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;
    @Inject
    CommentsPresenterProvider presenterProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both injected fields are null until this runs, after super.onCreate.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; the binding object is not kept.
        return FragmentCommentsBinding.inflate(inflater, container, false).getRoot();
    }
}
