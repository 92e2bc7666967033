/*
 * Wraps the LinearLayout root of fragment_preferences_list and its one RecyclerView, produced
 * either by inflating the layout or by binding a tree that already exists.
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

public final class FragmentPreferencesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a constructed instance, since bind throws before construction when the
   * preferences_list lookup fails.
   */
  @NonNull
  public final RecyclerView preferencesList;

  private FragmentPreferencesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView preferencesList) {
    this.rootView = rootView;
    this.preferencesList = preferencesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what gets returned; attaching is optional and
    // done just below.
    View root = inflater.inflate(R.layout.fragment_preferences_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.preferences_list;
      RecyclerView preferencesList = ViewBindings.findChildViewById(rootView, id);
      if (preferencesList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a LinearLayout.
      return new FragmentPreferencesListBinding((LinearLayout) rootView, preferencesList);
    }
    // Turns the missing id into its resource name for the message; an id not in the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
