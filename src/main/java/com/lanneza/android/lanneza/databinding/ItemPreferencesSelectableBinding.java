/*
 * Binds the item_preferences_selectable layout to its root LinearLayout, a radio button and a text
 * view. bind looks up both children by id and either returns a full binding or throws; inflate
 * builds the view and then goes through the same bind.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class ItemPreferencesSelectableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton valueCheck;

  @NonNull
  public final CustomTextView valueText;

  private ItemPreferencesSelectableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton valueCheck, @NonNull CustomTextView valueText) {
    this.rootView = rootView;
    this.valueCheck = valueCheck;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind runs on the finished view. If attaching is asked
    // for, it happens through an explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preferences_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesSelectableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order value_check then value_text and stop at the first that returns
    // null, so only one missing view is reported even if both are absent.
    missingId: {
      id = R.id.value_check;
      AppCompatRadioButton valueCheck = ViewBindings.findChildViewById(rootView, id);
      if (valueCheck == null) {
        break missingId;
      }

      id = R.id.value_text;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root is another type.
      return new ItemPreferencesSelectableBinding((LinearLayout) rootView, valueCheck, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
