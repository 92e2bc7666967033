package com.application.aware.safetylink.screens.preferences.notifications;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public class NotificationsFragment extends Fragment {

    @Inject
    NotificationsPresenter presenter;
}
