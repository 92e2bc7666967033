/*
 * Wraps the LinearLayout root of fragment_preference_default together with the RecyclerView whose
 * id is app_notifications. Instances come from inflating the layout or from binding an existing
 * tree.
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

public final class FragmentPreferenceDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always set when an instance exists, since bind throws before the constructor whenever this
   * lookup returns null.
   */
  @NonNull
  public final RecyclerView appNotifications;

  private FragmentPreferenceDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appNotifications) {
    this.rootView = rootView;
    this.appNotifications = appNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach; the root's layout_ attributes then produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflated root is returned; the optional attach happens just
    // below.
    View root = inflater.inflate(R.layout.fragment_preference_default, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceDefaultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.app_notifications;
      RecyclerView appNotifications = ViewBindings.findChildViewById(rootView, id);
      if (appNotifications == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentPreferenceDefaultBinding((LinearLayout) rootView, appNotifications);
    }
    // The message carries the resource name of the missing id; Resources.NotFoundException is
    // thrown instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
