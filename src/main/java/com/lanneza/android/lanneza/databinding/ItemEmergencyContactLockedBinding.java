/*
 * Binds the item_emergency_contact_locked layout, which exposes no child views, only its
 * LinearLayout root. bind therefore checks just the root for null and wraps it, while inflate
 * builds the view and hands it to bind.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanneza.android.lanneza.R;

public final class ItemEmergencyContactLockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEmergencyContactLockedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; it joins parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emergency_contact_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactLockedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, the only failure paths are a null root and a root that is not a
    // LinearLayout.
    return new ItemEmergencyContactLockedBinding((LinearLayout) rootView);
  }
}
