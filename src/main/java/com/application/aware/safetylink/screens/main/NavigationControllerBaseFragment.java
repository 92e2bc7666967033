package com.application.aware.safetylink.screens.main;

import androidx.fragment.app.Fragment;

/**
 * Fragment shown inside a navigation stack; navigateBack leaves it the way the back key would.
 */
public abstract class NavigationControllerBaseFragment extends Fragment {

    protected void navigateBack() {
        // Does nothing once the fragment is detached, as there is no activity to go back in.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
