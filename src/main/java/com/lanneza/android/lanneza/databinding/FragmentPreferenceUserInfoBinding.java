/*
 * Wraps an inflated fragment_preference_user_info tree and holds its LinearLayout root plus five
 * typed descendants: two EmojiEscapedEditText fields, each with a CustomTextInputLayout, and a
 * CustomButton. The inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called on an existing tree. bind resolves the five ids in a fixed order and builds the
 * binding only if all are found.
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

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextInputLayout;
import com.application.aware.safetylink.widgets.EmojiEscapedEditText;
import com.lanneza.android.lanneza.R;

public final class FragmentPreferenceUserInfoBinding implements ViewBinding {
  /**
   * Stored from the view given to bind after a cast to LinearLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once constructed, because bind throws before the
   * constructor if any lookup fails.
   */
  @NonNull
  public final EmojiEscapedEditText name;

  @NonNull
  public final CustomTextInputLayout nameLayout;

  @NonNull
  public final EmojiEscapedEditText phone;

  @NonNull
  public final CustomTextInputLayout phoneLayout;

  @NonNull
  public final CustomButton updateButton;

  private FragmentPreferenceUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiEscapedEditText name, @NonNull CustomTextInputLayout nameLayout,
      @NonNull EmojiEscapedEditText phone, @NonNull CustomTextInputLayout phoneLayout,
      @NonNull CustomButton updateButton) {
    this.rootView = rootView;
    this.name = name;
    this.nameLayout = nameLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is detached and has no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_preference_user_info, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run name, nameLayout, phone, phoneLayout, updateButton; if, say, only phoneLayout is
    // absent, the first three succeed, id holds R.id.phone_layout at the break, and that id's name
    // is reported.
    missingId: {
      id = R.id.name;
      EmojiEscapedEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      CustomTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      EmojiEscapedEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      CustomTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.update_button;
      CustomButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPreferenceUserInfoBinding((LinearLayout) rootView, name, nameLayout, phone,
          phoneLayout, updateButton);
    }
    // Resolves the failed id to its resource name, or throws Resources.NotFoundException if the id
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
