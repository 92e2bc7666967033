/*
 * Injects the remember-me presenter, which LoginFragment reads straight from this activity, and
 * places LoginFragment in main_content on first creation.
 */
package com.application.aware.safetylink.screens.auth;

import android.os.Bundle;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.ActivityWithFragmentBinding;

import javax.inject.Inject;

/** Hosts the login screen. */
public class LoginActivity extends BaseActivity {

    @Inject
    BaseLoginPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoginFragment's onCreateView casts its host to LoginActivity and reads mPresenter, so
        // injection here must happen before that fragment's view is created.
        MyApp.getInjector().getActivityComponent(this).inject(this);
        setContentView(ActivityWithFragmentBinding.inflate(getLayoutInflater()).getRoot());
        // On restore the fragment manager re-creates the earlier fragment itself; replacing it
        // again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new LoginFragment()).commit();
        }
    }
}
