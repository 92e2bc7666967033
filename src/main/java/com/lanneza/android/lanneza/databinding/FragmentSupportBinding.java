/*
 * Binds the support screen layout to typed fields: label and text views for address, email and
 * phone, description views for email and phone, and a close button. inflate produces the view tree
 * and passes its root to bind. bind looks up each of the nine children by id beneath the root and
 * feeds them to the private constructor, or throws if one is missing. The binding holds only these
 * references and does no other work.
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

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView addressLabel;

  @NonNull
  public final CustomTextView addressText;

  @NonNull
  public final CustomButton closeButton;

  @NonNull
  public final CustomTextView emailDescription;

  @NonNull
  public final CustomTextView emailLabel;

  @NonNull
  public final CustomTextView emailText;

  @NonNull
  public final CustomTextView phoneDescription;

  @NonNull
  public final CustomTextView phoneLabel;

  @NonNull
  public final CustomTextView phoneText;

  /**
   * Private, so instances exist only after bind has found all nine views; callers can rely on no
   * field being null.
   */
  private FragmentSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView addressLabel, @NonNull CustomTextView addressText,
      @NonNull CustomButton closeButton, @NonNull CustomTextView emailDescription,
      @NonNull CustomTextView emailLabel, @NonNull CustomTextView emailText,
      @NonNull CustomTextView phoneDescription, @NonNull CustomTextView phoneLabel,
      @NonNull CustomTextView phoneText) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.closeButton = closeButton;
    this.emailDescription = emailDescription;
    this.emailLabel = emailLabel;
    this.emailText = emailText;
    this.phoneDescription = phoneDescription;
    this.phoneLabel = phoneLabel;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_ attributes until the view is
    // later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so it returns the layout root itself; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // With a null parent, a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this block jumps past the return to the error code, leaving id set to the
    // child that was not found.
    missingId: {
      // Children are checked in this order, so if address_label and phone_text are both absent,
      // the message names address_label.
      id = R.id.address_label;
      CustomTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_text;
      CustomTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.close_button;
      CustomButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.email_description;
      CustomTextView emailDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailDescription == null) {
        break missingId;
      }

      id = R.id.email_label;
      CustomTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_text;
      CustomTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phone_description;
      CustomTextView phoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneDescription == null) {
        break missingId;
      }

      id = R.id.phone_label;
      CustomTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_text;
      CustomTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentSupportBinding((RelativeLayout) rootView, addressLabel, addressText,
          closeButton, emailDescription, emailLabel, emailText, phoneDescription, phoneLabel,
          phoneText);
    }
    // Maps the failing numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
