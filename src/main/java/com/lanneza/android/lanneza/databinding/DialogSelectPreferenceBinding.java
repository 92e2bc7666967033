/*
 * Binds the plain select-preference dialog layout, a LinearLayout whose only required child is the
 * available-values RecyclerView. inflate builds the views and calls bind, which looks the list up
 * by id and throws a NullPointerException naming it when it is absent.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanneza.android.lanneza.R;

public final class DialogSelectPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView availableValuesList;

  private DialogSelectPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView availableValuesList) {
    this.rootView = rootView;
    this.availableValuesList = availableValuesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params; the addView step
    // attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPreferenceBinding bind(@NonNull View rootView) {
    // With a single required view no label is needed; the check and the throw sit inline.
    RecyclerView availableValuesList = ViewBindings.findChildViewById(rootView,
        R.id.available_values_list);
    if (availableValuesList == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.available_values_list)));
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new DialogSelectPreferenceBinding((LinearLayout) rootView, availableValuesList);
  }
}
