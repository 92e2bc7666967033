/*
 * Binds the item_emergency_contact_group layout, whose LinearLayout root holds one CustomTextView
 * for the group name. inflate builds the views and delegates to bind, which finds that child or
 * throws a NullPointerException naming its id.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class ItemEmergencyContactGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView contactsGroupName;

  private ItemEmergencyContactGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView contactsGroupName) {
    this.rootView = rootView;
    this.contactsGroupName = contactsGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it returns the layout root and uses parent only for layout
    // params; the addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_emergency_contact_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // Only one child is required, so a failure here always reports contacts_group_name.
      id = R.id.contacts_group_name;
      CustomTextView contactsGroupName = ViewBindings.findChildViewById(rootView, id);
      if (contactsGroupName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ItemEmergencyContactGroupBinding((LinearLayout) rootView, contactsGroupName);
    }
    // Reached only through the break above, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
