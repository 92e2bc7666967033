/*
 * Places a SignOnFormFragment in the shared navigation container and passes the "url" extra on as
 * its argument.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanneza.android.lanneza.databinding.ActivityNavigationControllerBinding;

/**
 * Shows the sign-on web form whose address comes in the extra "url".
 */
public class SignOnFormActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigationControllerBinding binding = ActivityNavigationControllerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs only on first creation; after a recreation the fragment manager restores the
        // existing fragment, so adding one again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), SignOnFormFragment.newInstance(getIntent().getStringExtra("url")))
                    .commit();
        }
    }
}
