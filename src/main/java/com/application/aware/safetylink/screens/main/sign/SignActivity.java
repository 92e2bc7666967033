package com.application.aware.safetylink.screens.main.sign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanneza.android.lanneza.databinding.ActivityNavigationControllerBinding;

/**
 * Hosts the sign-off screen when the extra EXTRA_SIGN_OFF is true, otherwise the sign-on screen.
 * A change (SignOnFragment.KEY_CHANGE) hands all extras to it as its arguments; a fresh sign-on
 * hands none, so it proposes the sign-off time. Leaving the screen finishes the activity and so
 * returns to the main screen.
 */
public class SignActivity extends AppCompatActivity {
    /**
     * Boolean extra; when it is absent, the activity opens the sign-on screen.
     */
    public static final String EXTRA_SIGN_OFF = "signOff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigationControllerBinding binding = ActivityNavigationControllerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment;
            if (getIntent().getBooleanExtra(EXTRA_SIGN_OFF, false)) {
                fragment = new SignOffFragment();
            } else {
                fragment = new SignOnFragment();
                if (getIntent().hasExtra(SignOnFragment.KEY_CHANGE)) {
                    // Passes every extra, including EXTRA_SIGN_OFF when present, which is false in
                    // this branch.
                    fragment.setArguments(getIntent().getExtras());
                }
            }
            getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), fragment).commit();
        }
    }
}
