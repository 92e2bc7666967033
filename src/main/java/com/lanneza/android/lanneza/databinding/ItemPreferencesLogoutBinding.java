/*
 * Binds the item_preferences_logout layout: its root LinearLayout and one CustomTextView, title,
 * which bind finds by id. inflate creates the view and routes it through bind, so both paths apply
 * the same missing-view check.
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

public final class ItemPreferencesLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView title;

  private ItemPreferencesLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_preferences_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesLogoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPreferencesLogoutBinding((LinearLayout) rootView, title);
    }
    // getResourceName yields a name such as package:id/title, so the error names the view missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
