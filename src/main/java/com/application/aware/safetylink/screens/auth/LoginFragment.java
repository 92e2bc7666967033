/*
 * Builds the login form, fills it from the remembered credentials held by the host LoginActivity,
 * and hands login and forgot-password taps to the injected LoginPresenter, which reports back
 * through the LoginView methods below. The presenter is bound in onCreateView and unbound in
 * onDestroyView, so it reaches this fragment only while a view exists. Picking a server opens
 * ServersFragment in the same container; its pick arrives in onActivityResult, is held in
 * mSelectedPlatform and shown when the view is rebuilt. navigateNext passes a page list to the
 * auth chain controller, which opens the first page and finishes the activity.
 */
package com.application.aware.safetylink.screens.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentLoginBinding;

import java.util.List;

import javax.inject.Inject;

/**
 * The login form: login, password, remember me and the server, which is picked on ServersFragment.
 */
public class LoginFragment extends Fragment implements LoginView {
    /**
     * Lets onActivityResult tell the ServersFragment pick apart from any other result.
     */
    private static final int REQUEST_SERVER = 1;

    @Inject
    LoginPresenter mPresenter;
    @Inject
    AuthChainNavigationController mAuthChainNavigationController;
    @Inject
    NavigationIntentHelper mNavigationIntentHelper;

    private FragmentLoginBinding mBinding;
    private ProgressDialog mProgressDialog;
    /** The server picked on ServersFragment; null until one is picked. */
    private String mSelectedPlatform;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentLoginBinding.inflate(inflater, container, false);
        // Assumes the host is always LoginActivity, which injects this presenter before the
        // fragment's view is built.
        BaseLoginPresenter remembered = ((LoginActivity) requireActivity()).mPresenter;
        mBinding.userLogin.setText(remembered.getRememberedLogin());
        mBinding.userPassword.setText(remembered.getRememberedPassword());
        // On exactly when a login was remembered; "" comes back both when remember me is off and
        // when no login is stored, and either leaves the switch off.
        mBinding.rememberSwitcher.setChecked(!remembered.getRememberedLogin().isEmpty());
        // A server picked on ServersFragment wins over the presenter's default, so coming back
        // from the list shows the pick instead of resetting it.
        mBinding.platform.setText(mSelectedPlatform != null ? mSelectedPlatform : mPresenter.getPlatform());
        mBinding.deviceId.setText(new DeviceUID(requireContext()).DeviceId);
        mBinding.appVersion.setText(Utilities.getApplicationVersion(requireContext()));
        // Field values are read at tap time, not when the view is built; a new DeviceUID is made
        // per tap and the final false is the acceptTerms argument.
        mBinding.loginButton.setOnClickListener(v -> mPresenter.login(text(mBinding.userLogin), text(mBinding.userPassword),
                mBinding.rememberSwitcher.isChecked(), mBinding.platform.getText().toString(), new DeviceUID(requireContext()), false));
        mBinding.forgotPasswordButton.setOnClickListener(v ->
                mPresenter.forgotPassword(text(mBinding.userLogin), mBinding.platform.getText().toString()));
        mBinding.environmentLayout.setOnClickListener(v -> openServers());
        // Bound last, so the presenter's callbacks find a fully set-up view; this runs again each
        // time the view is rebuilt, such as after returning from ServersFragment.
        mPresenter.bind(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding before mBinding is cleared keeps the presenter from reaching view methods that
        // would dereference a null binding; cancelLoading drops any dialog left from the old view.
        mPresenter.unbind();
        cancelLoading();
        mBinding = null;
    }

    private static String text(EditText editText) {
        // Returns "" instead of null so the presenter never receives a null login or password.
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    private void openServers() {
        ServersFragment fragment = new ServersFragment();
        // Lets ServersFragment deliver its pick to onActivityResult below under REQUEST_SERVER.
        fragment.setTargetFragment(this, REQUEST_SERVER);
        // replace with addToBackStack destroys this fragment's view but keeps the fragment, so
        // back returns here and onCreateView runs again with mSelectedPlatform set.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.main_content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view is rebuilt when this fragment comes back, so the server is kept until then.
        if (requestCode == REQUEST_SERVER && resultCode == Activity.RESULT_OK && data != null) {
            // null when the extra is absent, in which case onCreateView falls back to the
            // presenter's platform.
            mSelectedPlatform = data.getStringExtra(ServersFragment.TAG_SERVER_CHANGED);
        }
    }

    @Override
    public void clearErrors() {
        // Removes both field errors; the show methods below set them again one field at a time.
        mBinding.loginLayout.setError(null);
        mBinding.passwordLayout.setError(null);
    }

    @Override
    public void showEmptyLoginError() {
        mBinding.loginLayout.setError(getString(R.string.error_empty));
    }

    @Override
    public void showIncorrectEmailError() {
        mBinding.loginLayout.setError(getString(R.string.incorrect_email_error));
    }

    @Override
    public void showIncorrectCallSignError() {
        mBinding.loginLayout.setError(getString(R.string.credentials_incorrect));
    }

    @Override
    public void showEmptyPasswordError() {
        mBinding.passwordLayout.setError(getString(R.string.error_empty));
    }

    @Override
    public void showSnackBar(String text) {
        // mBinding is null between onDestroyView and the next onCreateView; a snackbar asked for
        // then is dropped.
        if (mBinding != null) {
            Snackbar.make(mBinding.getRoot(), text, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoading(String message) {
        // Any earlier dialog is dismissed first, so at most one is open and its reference is not
        // lost.
        cancelLoading();
        // Indeterminate and not cancelable: the user cannot dismiss it, so it stays until
        // cancelLoading or onDestroyView.
        mProgressDialog = ProgressDialog.show(requireContext(), null, message, true, false);
    }

    @Override
    public void cancelLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateNext(List<AuthChainNavigationController.NextPage> pages) {
        // The controller opens the first page, hands it the rest and finishes the host activity; a
        // null or empty list leads to MAIN.
        mAuthChainNavigationController.navigateNext(requireActivity(), pages);
    }
}
