/*
 * Wraps the activity-with-fragment layout: a LinearLayout root holding a FrameLayout main content
 * area and an included toolbar bound through ToolbarPrefsBinding. The inflate overloads create the
 * views and pass the root to bind, which resolves each child by id in order, throwing a
 * NullPointerException that names the first one absent.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanneza.android.lanneza.R;

public final class ActivityWithFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ToolbarPrefsBinding toolbar;

  private ActivityWithFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContent, @NonNull ToolbarPrefsBinding toolbar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; the optional addView
    // attaches afterward and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_with_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run main_content then toolbar; id is set before each one so leaving the label
    // reports the view that failed.
    missingId: {
      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPrefsBinding binding_toolbar = ToolbarPrefsBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityWithFragmentBinding((LinearLayout) rootView, mainContent, binding_toolbar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
