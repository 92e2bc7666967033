/*
 * Binds the fragment_gps_info layout, whose root is a RelativeLayout, into typed fields: a bottom
 * bar, a list view, a title, a cancel button, a spinner, a separator and a units layout. Both
 * inflate overloads end in bind, which looks up the seven children in order and throws a
 * NullPointerException naming the first absent one. A successfully built instance has no null
 * field.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentGpsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ListView gpsList;

  @NonNull
  public final CustomTextView layoutTitle;

  @NonNull
  public final CustomButton locationCancelButton;

  @NonNull
  public final AppCompatSpinner metric;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout unitsLayout;

  private FragmentGpsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull ListView gpsList,
      @NonNull CustomTextView layoutTitle, @NonNull CustomButton locationCancelButton,
      @NonNull AppCompatSpinner metric, @NonNull View separator,
      @NonNull RelativeLayout unitsLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.gpsList = gpsList;
    this.layoutTitle = layoutTitle;
    this.locationCancelButton = locationCancelButton;
    this.metric = metric;
    this.separator = separator;
    this.unitsLayout = unitsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. It is attached by hand only when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_gps_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported. With both gps_list and metric missing,
    // the message names gps_list.
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.gps_list;
      ListView gpsList = ViewBindings.findChildViewById(rootView, id);
      if (gpsList == null) {
        break missingId;
      }

      id = R.id.layout_title;
      CustomTextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.location_cancel_button;
      CustomButton locationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (locationCancelButton == null) {
        break missingId;
      }

      id = R.id.metric;
      AppCompatSpinner metric = ViewBindings.findChildViewById(rootView, id);
      if (metric == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as View, this lookup can fail only on absence, never on the view's class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.units_layout;
      RelativeLayout unitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitsLayout == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if it is not a RelativeLayout.
      return new FragmentGpsInfoBinding((RelativeLayout) rootView, bottomBar, gpsList, layoutTitle,
          locationCancelButton, metric, separator, unitsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
