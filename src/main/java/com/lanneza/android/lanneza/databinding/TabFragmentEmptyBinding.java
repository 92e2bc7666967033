/*
 * Binds the tab_fragment_empty layout: a RelativeLayout root with one CustomTextView, hint.
 * inflate builds the tree and hands it to bind, which looks up the hint once and stores it with
 * the root.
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

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class TabFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView hint;

  private TabFragmentEmptyBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params while attachToRoot is false, so the inflated root comes
    // back unattached unless addView runs below.
    View root = inflater.inflate(R.layout.tab_fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report as missing is hint.
    missingId: {
      id = R.id.hint;
      CustomTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new TabFragmentEmptyBinding((RelativeLayout) rootView, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
