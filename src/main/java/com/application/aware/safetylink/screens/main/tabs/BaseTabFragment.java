/*
 * Base for the main screen's tab pages. It offers a snackbar helper that does nothing without a
 * view or context, and a lookup of the main content fragment by its id in the parent fragment
 * manager.
 */
package com.application.aware.safetylink.screens.main.tabs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.core.common.ViewUtils;
import com.application.aware.safetylink.screens.main.MainContentFragment;
import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;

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

    /**
     * The main content of the screen, which sends check-ins and hazards.
     */
    protected MainContentFragment getMainContent() {
        // Returns null when no fragment holds main_content, and throws ClassCastException if a
        // fragment of another type does.
        return (MainContentFragment) getParentFragmentManager().findFragmentById(R.id.main_content);
    }
}
