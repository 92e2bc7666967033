/*
 * Binds the views of the tab_fragment_normal layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up each required child by id
 * and throws as soon as one is absent. The root must be a LinearLayout, since bind casts it.
 * Instances are immutable and only come from bind, through the private constructor.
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

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class TabFragmentNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAttachment;

  @NonNull
  public final CustomTextView addComment;

  @NonNull
  public final CustomButton buttonCheckin;

  private TabFragmentNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAttachment, @NonNull CustomTextView addComment,
      @NonNull CustomButton buttonCheckin) {
    this.rootView = rootView;
    this.addAttachment = addAttachment;
    this.addComment = addComment;
    this.buttonCheckin = buttonCheckin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params; attaching is done by hand below, and a null parent with attachToParent true
    // would throw on addView.
    View root = inflater.inflate(R.layout.tab_fragment_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentNormalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view; for
    // example, if add_comment is absent, id is R.id.add_comment and add_attachment was already
    // found.
    missingId: {
      id = R.id.add_attachment;
      ImageView addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.add_comment;
      CustomTextView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.button_checkin;
      CustomButton buttonCheckin = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new TabFragmentNormalBinding((LinearLayout) rootView, addAttachment, addComment,
          buttonCheckin);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
