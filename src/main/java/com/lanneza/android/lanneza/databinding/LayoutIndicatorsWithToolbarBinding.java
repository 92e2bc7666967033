/*
 * Binds layout_indicators_with_toolbar by finding two child views by id and wrapping each in its
 * own binding: LayoutIndicatorsBinding for indicators and ToolbarBinding for toolbar. The outer
 * bind therefore depends on the inner binds, whose failures propagate as their own exceptions.
 * inflate builds the view tree and ends in the same bind.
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

import com.lanneza.android.lanneza.R;

public final class LayoutIndicatorsWithToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, so callers reach the indicator views as indicators.gpsIndicator and
   * so on rather than through direct fields.
   */
  @NonNull
  public final LayoutIndicatorsBinding indicators;

  @NonNull
  public final ToolbarBinding toolbar;

  private LayoutIndicatorsWithToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutIndicatorsBinding indicators, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.indicators = indicators;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorsWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorsWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_indicators_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorsWithToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.indicators;
      // Looked up as a plain View because only its id is checked here; its children are checked by
      // LayoutIndicatorsBinding.bind.
      View indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }
      // The indicators are bound before toolbar is looked up, so a missing view inside indicators
      // is reported even when toolbar is also absent.
      LayoutIndicatorsBinding binding_indicators = LayoutIndicatorsBinding.bind(indicators);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new LayoutIndicatorsWithToolbarBinding((LinearLayout) rootView, binding_indicators,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
