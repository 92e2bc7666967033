/*
 * Wraps an inflated fragment_manual_location tree and holds its RelativeLayout root and six typed
 * descendant views, among them three CustomButtons and a RecyclerView. Instances come from
 * inflate, which inflates the layout and passes its root to bind, or from bind on an existing
 * tree. bind returns a binding only when all six ids resolve.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentManualLocationBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView addLocation;

  @NonNull
  public final CustomButton locationApplyButton;

  @NonNull
  public final RelativeLayout locationButtonsLayout;

  @NonNull
  public final CustomButton locationCancelButton;

  @NonNull
  public final CustomButton locationGpsButton;

  @NonNull
  public final RecyclerView locationsList;

  private FragmentManualLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView addLocation, @NonNull CustomButton locationApplyButton,
      @NonNull RelativeLayout locationButtonsLayout, @NonNull CustomButton locationCancelButton,
      @NonNull CustomButton locationGpsButton, @NonNull RecyclerView locationsList) {
    this.rootView = rootView;
    this.addLocation = addLocation;
    this.locationApplyButton = locationApplyButton;
    this.locationButtonsLayout = locationButtonsLayout;
    this.locationCancelButton = locationCancelButton;
    this.locationGpsButton = locationGpsButton;
    this.locationsList = locationsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams; with attach false the inflater returns the
    // layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_manual_location, parent, false);
    // attachToParent true with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The six lookups run in declaration order; if, for instance, both locationGpsButton and
    // locationsList are absent, the break fires at the GPS button lookup and only that id is
    // reported.
    missingId: {
      id = R.id.add_location;
      CustomTextView addLocation = ViewBindings.findChildViewById(rootView, id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.location_apply_button;
      CustomButton locationApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (locationApplyButton == null) {
        break missingId;
      }

      id = R.id.location_buttons_layout;
      RelativeLayout locationButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonsLayout == null) {
        break missingId;
      }

      id = R.id.location_cancel_button;
      CustomButton locationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (locationCancelButton == null) {
        break missingId;
      }

      id = R.id.location_gps_button;
      CustomButton locationGpsButton = ViewBindings.findChildViewById(rootView, id);
      if (locationGpsButton == null) {
        break missingId;
      }

      id = R.id.locations_list;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentManualLocationBinding((RelativeLayout) rootView, addLocation,
          locationApplyButton, locationButtonsLayout, locationCancelButton, locationGpsButton,
          locationsList);
    }
    // Converts the failed id to its resource name for the message, throwing
    // Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
