/*
 * Wraps the row_location layout, a LinearLayout row holding a radio button and a text view, and
 * hands out typed references to both. Callers either inflate the layout through inflate, which
 * then calls bind, or pass an already inflated view straight to bind. Either way, bind does the
 * lookups once and the fields stay fixed from then on.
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

public final class RowLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton locationCheck;

  @NonNull
  public final CustomTextView locationText;

  private RowLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton locationCheck, @NonNull CustomTextView locationText) {
    this.rootView = rootView;
    this.locationCheck = locationCheck;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params suited to that parent, but
    // attachToRoot stays false so the returned view is the layout's own root. Attaching is done by
    // hand below, and only when asked.
    View root = inflater.inflate(R.layout.row_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLocationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block leaves id on the first
    // view that was not found.
    missingId: {
      id = R.id.location_check;
      AppCompatRadioButton locationCheck = ViewBindings.findChildViewById(rootView, id);
      if (locationCheck == null) {
        break missingId;
      }

      id = R.id.location_text;
      CustomTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout; any other type throws ClassCastException
      // here.
      return new RowLocationBinding((LinearLayout) rootView, locationCheck, locationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
