/*
 * Binds the item_emergency_contact_picklist layout: a ConstraintLayout root with a name label and
 * a SearchableSpinner. inflate builds the views from the layout and passes the root to bind. bind
 * looks up both children in order and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.application.aware.safetylink.widgets.searchable_spinner.SearchableSpinner;
import com.lanneza.android.lanneza.R;

public final class ItemEmergencyContactPicklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView contactName;

  @NonNull
  public final SearchableSpinner user;

  private ItemEmergencyContactPicklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView contactName, @NonNull SearchableSpinner user) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactPicklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the call returns the item root, not parent; addView
    // attaches it when that is requested.
    View root = inflater.inflate(R.layout.item_emergency_contact_picklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactPicklistBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // contact_name is checked first, so if both views are missing the message names
      // contact_name, not user.
      id = R.id.contact_name;
      CustomTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.user;
      SearchableSpinner user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemEmergencyContactPicklistBinding((ConstraintLayout) rootView, contactName, user);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
