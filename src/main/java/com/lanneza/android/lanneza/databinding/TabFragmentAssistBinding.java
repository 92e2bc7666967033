/*
 * Holds the views of the tab_fragment_assist layout under a FrameLayout root: two buttons, a mode
 * layout, and a time container with two text views. inflate creates the tree and delegates to
 * bind. bind resolves all six children by id in a fixed order and either returns a fully populated
 * binding or throws, so no field is left null once an instance exists. The binding keeps no other
 * state, and each call to inflate or bind yields a new binding object.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class TabFragmentAssistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton buttonAssist;

  @NonNull
  public final CustomButton buttonCancel;

  @NonNull
  public final LinearLayout layoutModeAssist;

  @NonNull
  public final CustomTextView timeInAssist;

  @NonNull
  public final CustomTextView timeInAssistLabel;

  @NonNull
  public final LinearLayout timeInAssistLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private TabFragmentAssistBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton buttonAssist, @NonNull CustomButton buttonCancel,
      @NonNull LinearLayout layoutModeAssist, @NonNull CustomTextView timeInAssist,
      @NonNull CustomTextView timeInAssistLabel, @NonNull LinearLayout timeInAssistLayout) {
    this.rootView = rootView;
    this.buttonAssist = buttonAssist;
    this.buttonCancel = buttonCancel;
    this.layoutModeAssist = layoutModeAssist;
    this.timeInAssist = timeInAssist;
    this.timeInAssistLabel = timeInAssistLabel;
    this.timeInAssistLayout = timeInAssistLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root instead of the
    // parent; bind relies on that root to cast to FrameLayout.
    View root = inflater.inflate(R.layout.tab_fragment_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentAssistBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a missing view breaks out with id still on it. For
    // example, if button_assist is found and button_cancel is not, the remaining four lookups are
    // skipped and the message reports button_cancel.
    missingId: {
      id = R.id.button_assist;
      CustomButton buttonAssist = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssist == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      CustomButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.layout_mode_assist;
      LinearLayout layoutModeAssist = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeAssist == null) {
        break missingId;
      }

      id = R.id.time_in_assist;
      CustomTextView timeInAssist = ViewBindings.findChildViewById(rootView, id);
      if (timeInAssist == null) {
        break missingId;
      }

      id = R.id.time_in_assist_label;
      CustomTextView timeInAssistLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeInAssistLabel == null) {
        break missingId;
      }

      id = R.id.time_in_assist_layout;
      LinearLayout timeInAssistLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInAssistLayout == null) {
        break missingId;
      }

      // The view given to bind must be a FrameLayout; any other type throws ClassCastException
      // here.
      return new TabFragmentAssistBinding((FrameLayout) rootView, buttonAssist, buttonCancel,
          layoutModeAssist, timeInAssist, timeInAssistLabel, timeInAssistLayout);
    }
    // Reached only through a break. The exception carries the full resource name of the id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
