/*
 * Activity that shows one page of the auth chain, chosen by the NextPage value in the EXTRA_PAGE
 * intent extra. USER_INFO gives ProfileFragment, ESCALATION_CONTACTS gives EscalationsFragment,
 * and any other value gives the terms-of-use fragment.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationsFragment;
import com.application.aware.safetylink.screens.preferences.user.ProfileFragment;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.ActivityWithFragmentBinding;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Hosts the fragment of one auth-chain page (terms of use, user info, escalation contacts).
 */
public class AuthChainActivity extends BaseActivity {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, before the layout and fragment are set up.
        MyApp.getInjector().getActivityComponent(this).inject(this);
        setContentView(ActivityWithFragmentBinding.inflate(getLayoutInflater()).getRoot());
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment;
            // A missing extra yields null, and switching on a null enum throws
            // NullPointerException, so callers that start this activity must set EXTRA_PAGE.
            switch ((AuthChainNavigationController.NextPage) getIntent().getSerializableExtra(AuthChainNavigationController.EXTRA_PAGE)) {
                case USER_INFO:
                    fragment = new ProfileFragment();
                    break;
                case ESCALATION_CONTACTS:
                    fragment = new EscalationsFragment();
                    break;
                default:
                    fragment = new AuthChainTermOfUseFragment();
            }
            // replace rather than add keeps at most one fragment in main_content.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
        }
    }
}
