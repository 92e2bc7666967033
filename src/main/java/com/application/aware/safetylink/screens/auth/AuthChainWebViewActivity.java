/*
 * An auth chain screen built on BaseActivity that receives the user_data preferences and the
 * navigation controller by field injection.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.base.BaseActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class AuthChainWebViewActivity extends BaseActivity {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    AuthChainNavigationController authChainNavigationController;
}
