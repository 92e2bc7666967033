/*
 * Binds layout_indicators, a root LinearLayout holding ten child views: five ImageViews, one
 * TextView, two CustomTextViews, a RelativeLayout and a LinearLayout. bind looks each one up by id
 * in a fixed order and constructs the binding only if all ten are found. A missing view stops the
 * search and is named in a NullPointerException. inflate creates the view tree and hands it to
 * bind, and LayoutIndicatorsWithToolbarBinding calls this same bind on a view it finds under its
 * own root.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class LayoutIndicatorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gpsIndicator;

  @NonNull
  public final TextView gpsIndicatorAlert;

  @NonNull
  public final RelativeLayout gpsIndicatorLayout;

  /**
   * Found by id under the root, separately from rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final ImageView monIndicator;

  @NonNull
  public final CustomTextView lannezaState;

  @NonNull
  public final CustomTextView lannezaStateAccept;

  @NonNull
  public final ImageView lannezaStateIcon;

  @NonNull
  public final ImageView lannezaStateWait;

  @NonNull
  public final ImageView slcIndicator;

  /**
   * Takes all ten children plus the root. Only bind calls it, after every lookup has succeeded, so
   * no argument is null.
   */
  private LayoutIndicatorsBinding(@NonNull LinearLayout rootView, @NonNull ImageView gpsIndicator,
      @NonNull TextView gpsIndicatorAlert, @NonNull RelativeLayout gpsIndicatorLayout,
      @NonNull LinearLayout indicatorsContainer, @NonNull ImageView monIndicator,
      @NonNull CustomTextView lannezaState, @NonNull CustomTextView lannezaStateAccept,
      @NonNull ImageView lannezaStateIcon, @NonNull ImageView lannezaStateWait,
      @NonNull ImageView slcIndicator) {
    this.rootView = rootView;
    this.gpsIndicator = gpsIndicator;
    this.gpsIndicatorAlert = gpsIndicatorAlert;
    this.gpsIndicatorLayout = gpsIndicatorLayout;
    this.indicatorsContainer = indicatorsContainer;
    this.monIndicator = monIndicator;
    this.lannezaState = lannezaState;
    this.lannezaStateAccept = lannezaStateAccept;
    this.lannezaStateIcon = lannezaStateIcon;
    this.lannezaStateWait = lannezaStateWait;
    this.slcIndicator = slcIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind; a different root type in the layout fails
    // there with ClassCastException.
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order of these lookups decides which id is reported. If gps_indicator_alert and
    // slc_indicator are both absent, the error names gps_indicator_alert, the second lookup, and
    // the remaining views are never searched.
    missingId: {
      id = R.id.gps_indicator;
      ImageView gpsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gpsIndicator == null) {
        break missingId;
      }

      id = R.id.gps_indicator_alert;
      TextView gpsIndicatorAlert = ViewBindings.findChildViewById(rootView, id);
      if (gpsIndicatorAlert == null) {
        break missingId;
      }

      id = R.id.gps_indicator_layout;
      RelativeLayout gpsIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.indicators_container;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.mon_indicator;
      ImageView monIndicator = ViewBindings.findChildViewById(rootView, id);
      if (monIndicator == null) {
        break missingId;
      }

      // The lanneza_state views are four separate lookups; any one of them missing fails the whole
      // bind.
      id = R.id.lanneza_state;
      CustomTextView lannezaState = ViewBindings.findChildViewById(rootView, id);
      if (lannezaState == null) {
        break missingId;
      }

      id = R.id.lanneza_state_accept;
      CustomTextView lannezaStateAccept = ViewBindings.findChildViewById(rootView, id);
      if (lannezaStateAccept == null) {
        break missingId;
      }

      id = R.id.lanneza_state_icon;
      ImageView lannezaStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lannezaStateIcon == null) {
        break missingId;
      }

      id = R.id.lanneza_state_wait;
      ImageView lannezaStateWait = ViewBindings.findChildViewById(rootView, id);
      if (lannezaStateWait == null) {
        break missingId;
      }

      id = R.id.slc_indicator;
      ImageView slcIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slcIndicator == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Several share a type, so swapping two
      // ImageViews here would still compile but bind the wrong views.
      return new LayoutIndicatorsBinding((LinearLayout) rootView, gpsIndicator, gpsIndicatorAlert,
          gpsIndicatorLayout, indicatorsContainer, monIndicator, lannezaState,
          lannezaStateAccept, lannezaStateIcon, lannezaStateWait, slcIndicator);
    }
    // Reached only by a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
