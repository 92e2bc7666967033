/*
 * Holds the root LinearLayout of item_preferences_empty. bind looks up no child views, so the root
 * is the whole binding, and inflate builds the view and hands it to bind.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanneza.android.lanneza.R;

public final class ItemPreferencesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPreferencesEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get its layout params from the
    // parent. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preferences_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesEmptyBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is refused here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPreferencesEmptyBinding((LinearLayout) rootView);
  }
}
