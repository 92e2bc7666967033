/*
 * Binds the toolbar_prefs layout, whose Toolbar root contains a refresh image and a title text
 * view, to an immutable holder. inflate builds the tree and defers to bind, which looks both
 * children up by id and reuses the root as the toolbar field. getRoot and toolbar thus refer to
 * one object, and the first child not found is named in the thrown exception.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class ToolbarPrefsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView refreshWebView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView toolbarTitle;

  private ToolbarPrefsBinding(@NonNull Toolbar rootView, @NonNull ImageView refreshWebView,
      @NonNull Toolbar toolbar, @NonNull CustomTextView toolbarTitle) {
    this.rootView = rootView;
    this.refreshWebView = refreshWebView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; the explicit addView below performs the
    // attach and fails on a null parent.
    View root = inflater.inflate(R.layout.toolbar_prefs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPrefsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // refresh_web_view is checked before toolbar_title, so when both are missing the error names
    // refresh_web_view.
    missingId: {
      id = R.id.refresh_web_view;
      ImageView refreshWebView = ViewBindings.findChildViewById(rootView, id);
      if (refreshWebView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the toolbar; the cast throws if the root is
      // some other view type.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarPrefsBinding((Toolbar) rootView, refreshWebView, toolbar, toolbarTitle);
    }
    // Only reachable by a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
