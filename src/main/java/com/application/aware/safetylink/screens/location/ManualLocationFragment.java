package com.application.aware.safetylink.screens.location;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;
import javax.inject.Named;

// GAP: the manual location list is not written yet; the chosen location goes back to the sign
// screens as the result extra EXTRA_LOCATION_ADDED.
public class ManualLocationFragment extends Fragment {

    public static final String EXTRA_LOCATION_ADDED = "locationAdded";

    @Inject
    ManualLocationsPresenter presenter;

    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;
}
