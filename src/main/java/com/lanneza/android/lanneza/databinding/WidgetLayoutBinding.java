/*
 * Binds widget_layout, a LinearLayout root holding a start_emergency text view, to an immutable
 * holder. inflate builds the tree and calls bind, which looks up the one child and fails with its
 * resource name if it is absent. The widgetLayout field is the root itself, so it and getRoot
 * return one object.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanneza.android.lanneza.R;

public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startEmergency;

  @NonNull
  public final LinearLayout widgetLayout;

  private WidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView startEmergency,
      @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.startEmergency = startEmergency;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params still come from parent; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    TextView startEmergency;
    id = R.id.start_emergency;
    startEmergency = ViewBindings.findChildViewById(rootView, id);
    // start_emergency is the only child looked up, so it is the only id this exception can name.
    if (startEmergency == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is reused rather than looked up; the cast throws ClassCastException if the passed
    // view is not a LinearLayout.
    LinearLayout widgetLayout = (LinearLayout) rootView;

    return new WidgetLayoutBinding((LinearLayout) rootView, startEmergency, widgetLayout);
  }
}
