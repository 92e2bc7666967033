/*
 * Hosts the preference screens in the preference_content container and starts with the preference
 * list. Injection runs first in onCreate, so the presenter is already set when PreferencesFragment
 * reads it from this activity. The presenter is bound for the activity's whole lifetime. It calls
 * back into finishLogout and showSnackBar through the PreferencesView interface.
 */
package com.application.aware.safetylink.screens.preferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.ActivityPreferencesBinding;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The preferences screen; after a logout it returns to the login screen.
 */
public class PreferencesActivity extends BaseActivity implements PreferencesView {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    PreferencesPresenter mPresenter;

    @Inject
    PreferencesActivityParentProvider mPreferencesActivityParentProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the fragment is added, because PreferencesFragment takes mPresenter
        // from this activity when it builds its view.
        MyApp.getInjector().getActivityComponent(this).inject(this);
        setContentView(ActivityPreferencesBinding.inflate(getLayoutInflater()).getRoot());
        // After recreation the fragment manager restores the current fragment and back stack, so
        // adding the list again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.preference_content, new PreferencesFragment()).commit();
        }
        // Bound after the content view is set; unbound in onDestroy before super, so the presenter
        // holds no reference to a destroyed activity.
        mPresenter.bind(this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override
    public void finishLogout() {
        // Logged-in and logged-out flags are both written in one edit, so readers never see both
        // true.
        SharedPreferences.Editor editor = mSharedPreferences.edit()
                .putBoolean(UserOptions.IS_LOGGED_IN, false)
                .putBoolean(UserOptions.IS_LOGGED_OUT, true);
        // Without remember-me the stored login and password are removed. With it they stay, for
        // the login screen to use.
        if (!mSharedPreferences.getBoolean(UserOptions.REMEMBER_ME, false)) {
            editor.remove(UserOptions.REMEMBER_ME).remove(UserOptions.USER_LOGIN).remove(UserOptions.USER_PASSWORD);
        }
        editor.apply();
        Utils.stopService(this);
        // NEW_TASK together with CLEAR_TASK empties the task, so Back from the login screen cannot
        // return to these preferences.
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void showSnackBar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
}
