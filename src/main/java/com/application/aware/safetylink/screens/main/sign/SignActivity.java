package com.application.aware.safetylink.screens.main.sign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanneza.android.lanneza.databinding.ActivityNavigationControllerBinding;

/**
 * Hosts the sign-off screen when the extra EXTRA_SIGN_OFF is true, otherwise the sign-on screen,
 * which takes the other extras (SignOnFragment.KEY_CHANGE, ...) as its arguments. Leaving the
 * screen finishes the activity and so returns to the main screen.
 */
public class SignActivity extends AppCompatActivity {
    public static final String EXTRA_SIGN_OFF = "signOff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigationControllerBinding binding = ActivityNavigationControllerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            Fragment fragment;
            if (getIntent().getBooleanExtra(EXTRA_SIGN_OFF, false)) {
                fragment = new SignOffFragment();
            } else {
                fragment = new SignOnFragment();
                fragment.setArguments(getIntent().getExtras());
            }
            getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), fragment).commit();
        }
    }
}
