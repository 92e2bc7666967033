/*
 * Fragment with three injected fields (the auth-chain navigation controller, the user_data
 * preferences and the profile repository), set through its members injector.
 */
package com.application.aware.safetylink.screens.preferences.user;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;

import javax.inject.Inject;
import javax.inject.Named;

public class AuthChainWebViewFragment extends Fragment {

    @Inject
    AuthChainNavigationController authChainNavigationController;

    /**
     * Qualified user_data, like the preferences the other user screens read.
     */
    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    ProfileRepository mProfileRepository;
}
