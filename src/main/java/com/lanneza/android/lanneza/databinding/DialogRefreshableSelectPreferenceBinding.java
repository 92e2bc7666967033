/*
 * Holds the views of a selection dialog layout that pairs a RecyclerView list of available values
 * with a ColoredProgressBar. inflate builds the views and hands the root to bind, which resolves
 * both by id, list first, and throws a NullPointerException naming the first missing id.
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

import com.application.aware.safetylink.widgets.ColoredProgressBar;
import com.lanneza.android.lanneza.R;

public final class DialogRefreshableSelectPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView availableValuesList;

  @NonNull
  public final ColoredProgressBar progress;

  private DialogRefreshableSelectPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView availableValuesList, @NonNull ColoredProgressBar progress) {
    this.rootView = rootView;
    this.availableValuesList = availableValuesList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefreshableSelectPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefreshableSelectPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only takes layout params from parent; attaching is
    // left to the addView step, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_refreshable_select_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefreshableSelectPreferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with the list present and progress missing, id is R.id.progress when the break
    // runs, so the thrown message carries that resource's name.
    missingId: {
      id = R.id.available_values_list;
      RecyclerView availableValuesList = ViewBindings.findChildViewById(rootView, id);
      if (availableValuesList == null) {
        break missingId;
      }

      id = R.id.progress;
      ColoredProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new DialogRefreshableSelectPreferenceBinding((LinearLayout) rootView,
          availableValuesList, progress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
