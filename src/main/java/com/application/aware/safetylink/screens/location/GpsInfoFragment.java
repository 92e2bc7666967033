/*
 * A Fragment whose only member is a GpsInfoPresenter field filled by injection.
 */
package com.application.aware.safetylink.screens.location;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public class GpsInfoFragment extends Fragment {

    /**
     * The field is package-private so that GpsInfoFragment_MembersInjector, which is in the same
     * package, can assign it directly.
     */
    @Inject
    GpsInfoPresenter presenter;
}
