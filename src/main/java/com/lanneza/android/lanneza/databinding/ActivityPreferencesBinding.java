/*
 * Builds the preferences screen holder: a LinearLayout root with a FrameLayout content area and an
 * included toolbar that gets its own ToolbarPrefsBinding. inflate creates the view tree from the
 * layout and defers to bind, which looks up each required child by id in a fixed order and fails
 * with the name of the first one not found.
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

public final class ActivityPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout preferenceContent;

  @NonNull
  public final ToolbarPrefsBinding toolbar;

  private ActivityPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout preferenceContent, @NonNull ToolbarPrefsBinding toolbar) {
    this.rootView = rootView;
    this.preferenceContent = preferenceContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break reports that view; e.g. if
    // preference_content is found but toolbar is not, the message names toolbar.
    missingId: {
      id = R.id.preference_content;
      FrameLayout preferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (preferenceContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar layout is found as a plain View and wrapped in its own binding.
      ToolbarPrefsBinding binding_toolbar = ToolbarPrefsBinding.bind(toolbar);

      return new ActivityPreferencesBinding((LinearLayout) rootView, preferenceContent,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
