/*
 * Binds the fragment_escalations layout, with a RelativeLayout root, into typed fields. These
 * cover reset and save buttons and their container, an empty-state layout with its text, two
 * guidelines, an expandable list with its container, and a scroll view. Callers inflate through
 * either overload or call bind on an existing root. bind checks the ten children in a fixed order
 * and throws on the first absent one, so every field of a built instance is non-null.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentEscalationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton buttonReset;

  @NonNull
  public final CustomButton buttonSave;

  @NonNull
  public final ConstraintLayout buttons;

  /**
   * Looked up with the platform id android.R.id.empty rather than an app id.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final CustomTextView emptyText;

  /**
   * Guideline is a View, so it carries an id in the hierarchy and is found and checked like any
   * other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ScrollView scrollView;

  private FragmentEscalationsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton buttonReset, @NonNull CustomButton buttonSave,
      @NonNull ConstraintLayout buttons, @NonNull LinearLayout empty,
      @NonNull CustomTextView emptyText, @NonNull Guideline guideline,
      @NonNull Guideline guideline75, @NonNull ExpandableListView list,
      @NonNull FrameLayout listContainer, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonSave = buttonSave;
    this.buttons = buttons;
    this.empty = empty;
    this.emptyText = emptyText;
    this.guideline = guideline;
    this.guideline75 = guideline75;
    this.list = list;
    this.listContainer = listContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEscalationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEscalationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root comes back rather than parent. It is added manually
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_escalations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEscalationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_reset;
      CustomButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_save;
      CustomButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // This id belongs to the platform's R class, so if the view is missing, getResourceName
      // reports it under the android package as android:id/empty.
      id = android.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_text;
      CustomTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = ViewBindings.findChildViewById(rootView, id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentEscalationsBinding((RelativeLayout) rootView, buttonReset, buttonSave,
          buttons, empty, emptyText, guideline, guideline75, list, listContainer, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
