/*
 * Binds the tab_fragment_emergency layout, a LinearLayout root holding cancel and emergency
 * buttons, a RelativeLayout for the emergency mode, and two groups for time in and time till
 * emergency. Each group is made of one LinearLayout and two CustomTextViews. inflate creates the
 * tree and passes it to bind. bind looks up the nine children one by one and builds the binding
 * only if all are present; otherwise it throws, naming the first id it could not find. Every field
 * is final and set once in the constructor.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class TabFragmentEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton buttonCancel;

  @NonNull
  public final CustomButton buttonEmergency;

  @NonNull
  public final RelativeLayout layoutModeEmergency;

  /**
   * bind looks up each view of a time group directly from the root, so it does not check that the
   * text views actually sit inside their layout.
   */
  @NonNull
  public final CustomTextView timeInEmergency;

  @NonNull
  public final LinearLayout timeInEmergencyLayout;

  @NonNull
  public final CustomTextView timeInEmergencyText;

  @NonNull
  public final CustomTextView timeTillEmergency;

  @NonNull
  public final LinearLayout timeTillEmergencyLayout;

  @NonNull
  public final CustomTextView timeTillEmergencyText;

  /**
   * Called only from bind, with all nine lookups already known to be non-null.
   */
  private TabFragmentEmergencyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton buttonCancel, @NonNull CustomButton buttonEmergency,
      @NonNull RelativeLayout layoutModeEmergency, @NonNull CustomTextView timeInEmergency,
      @NonNull LinearLayout timeInEmergencyLayout, @NonNull CustomTextView timeInEmergencyText,
      @NonNull CustomTextView timeTillEmergency, @NonNull LinearLayout timeTillEmergencyLayout,
      @NonNull CustomTextView timeTillEmergencyText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonEmergency = buttonEmergency;
    this.layoutModeEmergency = layoutModeEmergency;
    this.timeInEmergency = timeInEmergency;
    this.timeInEmergencyLayout = timeInEmergencyLayout;
    this.timeInEmergencyText = timeInEmergencyText;
    this.timeTillEmergency = timeTillEmergency;
    this.timeTillEmergencyLayout = timeTillEmergencyLayout;
    this.timeTillEmergencyText = timeTillEmergencyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own LinearLayout, not the parent;
    // attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.tab_fragment_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentEmergencyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom, each setting id first. If the first eight views exist but
    // time_till_emergency_text does not, the ninth check breaks out and the message names
    // time_till_emergency_text.
    missingId: {
      id = R.id.button_cancel;
      CustomButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_emergency;
      CustomButton buttonEmergency = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmergency == null) {
        break missingId;
      }

      id = R.id.layout_mode_emergency;
      RelativeLayout layoutModeEmergency = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeEmergency == null) {
        break missingId;
      }

      id = R.id.time_in_emergency;
      CustomTextView timeInEmergency = ViewBindings.findChildViewById(rootView, id);
      if (timeInEmergency == null) {
        break missingId;
      }

      id = R.id.time_in_emergency_layout;
      LinearLayout timeInEmergencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInEmergencyLayout == null) {
        break missingId;
      }

      id = R.id.time_in_emergency_text;
      CustomTextView timeInEmergencyText = ViewBindings.findChildViewById(rootView, id);
      if (timeInEmergencyText == null) {
        break missingId;
      }

      id = R.id.time_till_emergency;
      CustomTextView timeTillEmergency = ViewBindings.findChildViewById(rootView, id);
      if (timeTillEmergency == null) {
        break missingId;
      }

      id = R.id.time_till_emergency_layout;
      LinearLayout timeTillEmergencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTillEmergencyLayout == null) {
        break missingId;
      }

      id = R.id.time_till_emergency_text;
      CustomTextView timeTillEmergencyText = ViewBindings.findChildViewById(rootView, id);
      if (timeTillEmergencyText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TabFragmentEmergencyBinding((LinearLayout) rootView, buttonCancel, buttonEmergency,
          layoutModeEmergency, timeInEmergency, timeInEmergencyLayout, timeInEmergencyText,
          timeTillEmergency, timeTillEmergencyLayout, timeTillEmergencyText);
    }
    // Only a break from the block above reaches here, and id then still names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
