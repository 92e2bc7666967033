/*
 * Binds the item_preferences_user_info layout: an ImageView and two CustomTextViews under a root
 * LinearLayout. bind finds icon, title and user_login in that order and throws a
 * NullPointerException naming the first one that cannot be found. inflate produces the view first
 * and then defers to bind.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class ItemPreferencesUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView userLogin;

  private ItemPreferencesUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CustomTextView title, @NonNull CustomTextView userLogin) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.userLogin = userLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the root's layout params; attaching is a separate addView
    // after inflation.
    View root = inflater.inflate(R.layout.item_preferences_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesUserInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup overwrites id before searching, so the value left at a break always matches the
    // view that was null.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_login;
      CustomTextView userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views, which is why the fields can be
      // marked NonNull.
      return new ItemPreferencesUserInfoBinding((LinearLayout) rootView, icon, title, userLogin);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
