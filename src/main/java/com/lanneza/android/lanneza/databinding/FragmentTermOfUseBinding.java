/*
 * Binds the term-of-use layout and exposes its accept button and its text view as fields once bind
 * has found both under the root. inflate creates the tree and calls bind, which throws instead of
 * returning when either child is absent.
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

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentTermOfUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton iAcceptBtn;

  @NonNull
  public final CustomTextView termOfUseText;

  /**
   * Private; bind is the only caller, and only after both lookups have succeeded.
   */
  private FragmentTermOfUseBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton iAcceptBtn, @NonNull CustomTextView termOfUseText) {
    this.rootView = rootView;
    this.iAcceptBtn = iAcceptBtn;
    this.termOfUseText = termOfUseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_term_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermOfUseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks here with id holding that child's id; if both children are missing,
    // i_accept_btn is reported because it is checked first.
    missingId: {
      id = R.id.i_accept_btn;
      CustomButton iAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (iAcceptBtn == null) {
        break missingId;
      }

      id = R.id.term_of_use_text;
      CustomTextView termOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentTermOfUseBinding((RelativeLayout) rootView, iAcceptBtn, termOfUseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
