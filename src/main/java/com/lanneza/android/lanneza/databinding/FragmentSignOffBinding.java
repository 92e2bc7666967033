/*
 * Binds the sign-off layout's seven required child views to typed public fields. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind finds each child by id
 * under that root and passes them, with the root cast to RelativeLayout, to the private
 * constructor. bind can also be called on its own for a tree inflated elsewhere, but it throws
 * instead of returning a partial binding when any child is absent.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextInputLayout;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.application.aware.safetylink.widgets.EmojiEscapedEditText;
import com.lanneza.android.lanneza.R;

public final class FragmentSignOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextInputLayout commentsLayout;

  @NonNull
  public final LinearLayout manualLocationChosedLayout;

  @NonNull
  public final CustomButton signoffCloseButton;

  @NonNull
  public final EmojiEscapedEditText signoffComments;

  @NonNull
  public final CustomButton signoffConfirmButton;

  @NonNull
  public final CustomTextView signoffInfo;

  @NonNull
  public final CustomTextView signoffManualLocation;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private FragmentSignOffBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextInputLayout commentsLayout,
      @NonNull LinearLayout manualLocationChosedLayout,
      @NonNull CustomButton signoffCloseButton, @NonNull EmojiEscapedEditText signoffComments,
      @NonNull CustomButton signoffConfirmButton, @NonNull CustomTextView signoffInfo,
      @NonNull CustomTextView signoffManualLocation) {
    this.rootView = rootView;
    this.commentsLayout = commentsLayout;
    this.manualLocationChosedLayout = manualLocationChosedLayout;
    this.signoffCloseButton = signoffCloseButton;
    this.signoffComments = signoffComments;
    this.signoffConfirmButton = signoffConfirmButton;
    this.signoffInfo = signoffInfo;
    this.signoffManualLocation = signoffManualLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent; the parent is passed only so the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_sign_off, parent, false);
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOffBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this labelled block and skips the return, reaching the error path with id
    // still set to the lookup that just failed.
    missingId: {
      id = R.id.comments_layout;
      CustomTextInputLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.manual_location_chosed_layout;
      LinearLayout manualLocationChosedLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualLocationChosedLayout == null) {
        break missingId;
      }

      id = R.id.signoff_close_button;
      CustomButton signoffCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (signoffCloseButton == null) {
        break missingId;
      }

      id = R.id.signoff_comments;
      EmojiEscapedEditText signoffComments = ViewBindings.findChildViewById(rootView, id);
      if (signoffComments == null) {
        break missingId;
      }

      id = R.id.signoff_confirm_button;
      CustomButton signoffConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (signoffConfirmButton == null) {
        break missingId;
      }

      id = R.id.signoff_info;
      CustomTextView signoffInfo = ViewBindings.findChildViewById(rootView, id);
      if (signoffInfo == null) {
        break missingId;
      }

      id = R.id.signoff_manual_location;
      CustomTextView signoffManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (signoffManualLocation == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSignOffBinding((RelativeLayout) rootView, commentsLayout,
          manualLocationChosedLayout, signoffCloseButton, signoffComments, signoffConfirmButton,
          signoffInfo, signoffManualLocation);
    }
    // getResourceName turns the int id into its full package:type/entry name, so an absent
    // signoff_info is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
