/*
 * Fragment that receives its DisplayPresenter through Dagger field injection.
 */
package com.application.aware.safetylink.screens.preferences.display;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public class DisplayFragment extends Fragment {

    @Inject
    DisplayPresenter presenter;
}
