/*
 * Fragment whose presenter field is filled from the activity component as the fragment is created.
 */
package com.application.aware.safetylink.screens.resetpass;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;

import javax.inject.Inject;

public class ResetPasswordFragment extends Fragment {

    @Inject
    ResetPasswordPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so mPresenter is set before any view is built.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }
}
