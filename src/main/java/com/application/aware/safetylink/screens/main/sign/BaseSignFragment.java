/*
 * Every sign screen goes through the same lifecycle. onCreate injects the fields and then binds
 * the presenter. onDestroyView notifies the presenter and drops the loading dialog. onDestroy
 * unbinds the presenter. chooseLocation puts the location chooser in this fragment's container and
 * adds it to the back stack, so Back returns to this screen.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.common.ViewUtils;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.location.ManualLocationFragment;
import com.application.aware.safetylink.screens.main.NavigationControllerBaseFragment;
import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base of the sign-on/sign-off screens: injection, the shared SignPresenter binding, loading
 * indicator and snackbars. The presenter may call the view from service threads, so the view
 * methods here post to the UI thread.
 */
public abstract class BaseSignFragment extends NavigationControllerBaseFragment implements SignView {
    /**
     * Null until injection in onCreate; every later call on it depends on that step having run
     * first.
     */
    @Inject
    SignPresenter signPresenter;
    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;
    @Inject
    ConfigurationRepository configurationRepository;
    @Inject
    ProfileRepository profileRepository;

    /**
     * Set by subclasses from the bundle that init returns or from the chooser's result; it may be
     * null when no location is stored.
     */
    protected String manualLocation;

    /**
     * At most one progress dialog at a time; null means none is showing. It is read and written
     * only inside runOnUi actions, so on the UI thread.
     */
    private ProgressDialog mLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before bind on the next line, because signPresenter is null until it
        // runs.
        MyApp.getInjector().getActivityComponent(this).inject(this);
        signPresenter.bind(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first. cancelLoading then posts its work, which runs only if the
        // fragment is still added when the UI thread reaches it.
        signPresenter.onDestroyView();
        cancelLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        signPresenter.unbind();
        super.onDestroy();
    }

    /**
     * Passes the flag to the presenter; SignOffFragment uses false and reads MANUAL_LOCATION from
     * the bundle returned.
     */
    protected Bundle init(Boolean isSignOn) {
        return signPresenter.init(isSignOn);
    }

    /**
     * Does nothing when the view or context is gone, for example after onDestroyView, so late
     * callbacks cannot crash here.
     */
    protected void tryToDisplaySnackBar(String text, float bottomPaddingPx) {
        View view = getView();
        if (view != null && getContext() != null) {
            ViewUtils.snackBarWithPadding(getContext(), view, text, Snackbar.LENGTH_LONG, bottomPaddingPx).show();
        }
    }

    protected void closeSignScreen() {
        navigateBack();
    }

    /** Opens the chooser in this fragment's place; it answers onActivityResult(1, OK, "locationAdded"). */
    protected void chooseLocation(String currentLocation) {
        ManualLocationFragment fragment = new ManualLocationFragment();
        Bundle args = new Bundle();
        args.putString(ManualLocationFragment.ARG_CURRENT_LOCATION, currentLocation);
        fragment.setArguments(args);
        // Request code 1 is the value SignOffFragment.onActivityResult checks for.
        fragment.setTargetFragment(this, 1);
        // getId() is this fragment's container, so the chooser takes its place; addToBackStack
        // lets Back bring this screen back.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showSnackBarNotification(String text) {
        runOnUi(() -> tryToDisplaySnackBar(text, getResources().getDimension(R.dimen.sign_screen_bottom_snackbar_padding)));
    }

    @Override
    public void showLoading() {
        runOnUi(() -> {
            // The null check stops a second showLoading call from opening a second dialog on top
            // of the first.
            if (mLoading == null) {
                mLoading = ProgressDialog.show(getContext(), null, null, true);
            }
        });
    }

    @Override
    public void cancelLoading() {
        runOnUi(() -> {
            if (mLoading != null) {
                mLoading.dismiss();
                mLoading = null;
            }
        });
    }

    /**
     * Drops the action when there is no activity. It checks isAdded again on the UI thread,
     * because the fragment may detach between the post and the run.
     */
    private void runOnUi(Runnable action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isAdded()) {
                    action.run();
                }
            });
        }
    }
}
