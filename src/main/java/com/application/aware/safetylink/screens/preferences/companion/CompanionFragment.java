package com.application.aware.safetylink.screens.preferences.companion;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public class CompanionFragment extends Fragment {

    @Inject
    CompanionPresenter presenter;
}
