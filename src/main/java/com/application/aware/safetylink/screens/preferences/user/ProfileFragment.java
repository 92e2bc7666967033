package com.application.aware.safetylink.screens.preferences.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;
import com.lanneza.android.lanneza.databinding.FragmentProfileBinding;

import javax.inject.Inject;
import javax.inject.Named;

// GAP: the profile form (fill, save, navigateNext) is not written yet.
public class ProfileFragment extends Fragment {

    @Inject
    @Named("user_data")
    SharedPreferences sharedPreferences;

    @Inject
    ProfileRepository profileRepository;

    @Inject
    UserInfoPresenter presenter;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentProfileBinding.inflate(inflater, container, false).getRoot();
    }
}
