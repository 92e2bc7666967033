/*
 * Binds the tabs_bg layout's image and text views, both alpha widget types, to fields of an
 * immutable holder whose root is a RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id, tab_image first and then tab_text, and throws naming the
 * first id it cannot find.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.AlphaImageView;
import com.application.aware.safetylink.widgets.AlphaTextView;
import com.lanneza.android.lanneza.R;

public final class TabsBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlphaImageView tabImage;

  @NonNull
  public final AlphaTextView tabText;

  private TabsBgBinding(@NonNull RelativeLayout rootView, @NonNull AlphaImageView tabImage,
      @NonNull AlphaTextView tabText) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent is honoured by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tabs_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // A break out of this block skips the constructor and falls through to the throw, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.tab_image;
      AlphaImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_text;
      AlphaTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout, even when
      // both children were found.
      return new TabsBgBinding((RelativeLayout) rootView, tabImage, tabText);
    }
    // The message carries the resource name of the missing id, such as tab_text's when only
    // tab_image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
