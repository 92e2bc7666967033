package com.application.aware.safetylink.screens.main.tabs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.core.common.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the main screen's tab pages.
 */
public abstract class BaseTabFragment extends Fragment {

    protected void tryToDisplaySnackBar(String text, float bottomPaddingPx) {
        View view = getView();
        if (view != null && getContext() != null) {
            ViewUtils.snackBarWithPadding(getContext(), view, text, Snackbar.LENGTH_LONG, bottomPaddingPx).show();
        }
    }
}
