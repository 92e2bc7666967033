/*
 * Binds the item_preference_default layout, a LinearLayout root with title and value
 * CustomTextViews. bind exposes the root twice, as getRoot() and as preferenceLayout, and looks up
 * the two text views by id. A missing one ends bind with a NullPointerException naming its id.
 * inflate creates the views and delegates to bind.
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

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class ItemPreferenceDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root; callers can use either.
   */
  @NonNull
  public final LinearLayout preferenceLayout;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView value;

  private ItemPreferenceDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preferenceLayout, @NonNull CustomTextView title,
      @NonNull CustomTextView value) {
    this.rootView = rootView;
    this.preferenceLayout = preferenceLayout;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attach is false; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_preference_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceDefaultBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout preferenceLayout = (LinearLayout) rootView;

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when title was found; a failure here leaves id at R.id.value.
      id = R.id.value;
      CustomTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemPreferenceDefaultBinding((LinearLayout) rootView, preferenceLayout, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
