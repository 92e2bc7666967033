/*
 * Shows escalation contacts as a column of editable forms and sends the edited list back. load
 * asks the presenter for the contacts and passes the result to show, which rebuilds the forms and
 * records each form's binding in mItems. save reads those same bindings back into
 * EscalationContact objects. mBinding is null between onDestroyView and the next onCreateView, so
 * show and showMessage check it before using the view.
 */
package com.application.aware.safetylink.screens.preferences.escalation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.models.EscalationContact;
import com.application.aware.safetylink.data.repository.EscalationsRepository;
import com.application.aware.safetylink.data.rest.RestCallback;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.escalations.EscalationsPayload;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;
import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentEscalationsBinding;
import com.lanneza.android.lanneza.databinding.ItemEmergencyContactFreeformBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The escalation contacts page of the auth chain: loads the contacts, lets the user edit them and
 * saves them, which carries on to the next page.
 */
public class EscalationsFragment extends Fragment {

    @Inject
    EscalationsRepository escalationsRepository;

    @Inject
    EscalationsPresenter presenter;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    private FragmentEscalationsBinding mBinding;
    /**
     * Bindings of the forms now in the container, in screen order. save reads contacts from them
     * in that order, and show removes their views before replacing them.
     */
    private final List<ItemEmergencyContactFreeformBinding> mItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before onCreateView, so the presenter and the navigation
        // controller are set by the time load or save first runs.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEscalationsBinding.inflate(inflater, container, false);
        mBinding.emptyText.setText(R.string.escalations_empty);
        // Reset fetches the contacts again and redraws every form, discarding any unsaved edits.
        mBinding.buttonReset.setOnClickListener(v -> load());
        mBinding.buttonSave.setOnClickListener(v -> save());
        load();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets server replies that arrive after the view is gone be dropped
        // by the null checks in show and showMessage.
        mBinding = null;
    }

    private void load() {
        try {
            presenter.load(new RestCallback.Listener<EscalationsPayload>() {
                @Override
                public void onSuccess(EscalationsPayload payload) {
                    // A payload with a null list is treated as no contacts, so show still draws
                    // its one blank form.
                    show(payload.escalations != null ? payload.escalations : Collections.emptyList());
                }

                @Override
                public void onFailure(String errorMessage) {
                    showMessage(errorMessage);
                }
            });
        } catch (java.lang.InstantiationException e) {
            showMessage(getString(R.string.environment_error));
        }
    }

    /** One form per contact, and an empty one when there are none. */
    private void show(List<EscalationContact> contacts) {
        if (mBinding == null) {
            return;
        }
        // Old forms must leave the container before mItems is cleared; otherwise a reload would
        // stack new forms under the previous ones.
        for (ItemEmergencyContactFreeformBinding item : mItems) {
            mBinding.empty.removeView(item.getRoot());
        }
        mItems.clear();
        // The copy is needed because the list may be the immutable Collections.emptyList, where
        // add would throw. With zero contacts the copy gets one blank form; with three it keeps
        // three.
        List<EscalationContact> shown = new ArrayList<>(contacts);
        if (shown.isEmpty()) {
            shown.add(new EscalationContact());
        }
        for (EscalationContact contact : shown) {
            // attachToRoot is true, so each form joins the container as soon as it is inflated,
            // below the ones before it.
            ItemEmergencyContactFreeformBinding item = ItemEmergencyContactFreeformBinding.inflate(getLayoutInflater(), mBinding.empty, true);
            item.fullnameEdittext.setText(contact.fullName);
            item.titleEdittext.setText(contact.title);
            item.phoneEdittext.setText(contact.phone);
            item.extEdittext.setText(contact.phoneExtension);
            mItems.add(item);
        }
    }

    /**
     * Builds one contact per form, so the blank form shown for an empty list is sent as a contact
     * whose fields are all empty strings.
     */
    private void save() {
        List<EscalationContact> contacts = new ArrayList<>();
        for (ItemEmergencyContactFreeformBinding item : mItems) {
            EscalationContact contact = new EscalationContact();
            contact.fullName = text(item.fullnameEdittext);
            contact.title = text(item.titleEdittext);
            contact.phone = text(item.phoneEdittext);
            contact.phoneExtension = text(item.extEdittext);
            contacts.add(contact);
        }
        try {
            presenter.save(contacts, new RestCallback.Listener<BasePayload>() {
                @Override
                public void onSuccess(BasePayload payload) {
                    // Success moves the auth chain on. requireActivity throws
                    // IllegalStateException if the fragment is no longer attached when the reply
                    // comes.
                    authChainNavigationController.navigateNext(requireActivity());
                }

                @Override
                public void onFailure(String errorMessage) {
                    showMessage(errorMessage);
                }
            });
        } catch (java.lang.InstantiationException e) {
            showMessage(getString(R.string.environment_error));
        }
    }

    private void showMessage(String text) {
        if (mBinding != null) {
            Snackbar.make(mBinding.getRoot(), text, Snackbar.LENGTH_LONG).show();
        }
    }

    private static String text(EditText editText) {
        // An EditText with null text yields an empty string, so saved fields are never null.
        return editText.getText() != null ? editText.getText().toString() : "";
    }
}
