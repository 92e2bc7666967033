/*
 * Binds tab_fragment_hazard, a FrameLayout root holding cancel and hazard buttons, a spinner and a
 * LinearLayout. inflate builds the tree and hands it to bind. bind finds the four children in
 * order, and any absent one stops the lookups and raises an exception with that view's resource
 * name. As a result, a constructed binding always has all four views.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.lanneza.android.lanneza.R;

public final class TabFragmentHazardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton buttonCancel;

  @NonNull
  public final CustomButton buttonHazard;

  @NonNull
  public final AppCompatSpinner hazardSpinner;

  @NonNull
  public final LinearLayout layoutHazard;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this constructor only
   * after all four views are found.
   */
  private TabFragmentHazardBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton buttonCancel, @NonNull CustomButton buttonHazard,
      @NonNull AppCompatSpinner hazardSpinner, @NonNull LinearLayout layoutHazard) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonHazard = buttonHazard;
    this.hazardSpinner = hazardSpinner;
    this.layoutHazard = layoutHazard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentHazardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentHazardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. With attachToRoot false it returns
    // the layout's FrameLayout root, which bind casts; attaching is handled by addView.
    View root = inflater.inflate(R.layout.tab_fragment_hazard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentHazardBinding bind(@NonNull View rootView) {
    int id;
    // The block runs top to bottom. If hazard_spinner is absent, buttonCancel and buttonHazard are
    // found, the break skips layout_hazard, and the message names hazard_spinner.
    missingId: {
      id = R.id.button_cancel;
      CustomButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_hazard;
      CustomButton buttonHazard = ViewBindings.findChildViewById(rootView, id);
      if (buttonHazard == null) {
        break missingId;
      }

      id = R.id.hazard_spinner;
      AppCompatSpinner hazardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hazardSpinner == null) {
        break missingId;
      }

      id = R.id.layout_hazard;
      LinearLayout layoutHazard = ViewBindings.findChildViewById(rootView, id);
      if (layoutHazard == null) {
        break missingId;
      }

      // The bound view must be a FrameLayout; any other type throws ClassCastException here.
      return new TabFragmentHazardBinding((FrameLayout) rootView, buttonCancel, buttonHazard,
          hazardSpinner, layoutHazard);
    }
    // id still holds the view that failed, so the message reports exactly that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
