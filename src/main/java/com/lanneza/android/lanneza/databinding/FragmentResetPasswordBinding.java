/*
 * Wraps the reset-password layout, with its two password inputs and their layouts, a container, a
 * logo and a send button, in one object of typed, non-null view references. Either inflate
 * overload builds the tree and passes it to bind, which checks every ID in order before calling
 * the private constructor. The object stores only final references and has no other state.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextInputLayout;
import com.application.aware.safetylink.widgets.EmojiEscapedEditText;
import com.lanneza.android.lanneza.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextInputLayout confirmPasswordLayout;

  @NonNull
  public final LinearLayout inputs;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EmojiEscapedEditText passwordConfirmationEdit;

  @NonNull
  public final EmojiEscapedEditText passwordEdit;

  @NonNull
  public final CustomTextInputLayout passwordLayout;

  @NonNull
  public final CustomButton sendButton;

  private FragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextInputLayout confirmPasswordLayout, @NonNull LinearLayout inputs,
      @NonNull ImageView logo, @NonNull EmojiEscapedEditText passwordConfirmationEdit,
      @NonNull EmojiEscapedEditText passwordEdit, @NonNull CustomTextInputLayout passwordLayout,
      @NonNull CustomButton sendButton) {
    this.rootView = rootView;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.inputs = inputs;
    this.logo = logo;
    this.passwordConfirmationEdit = passwordConfirmationEdit;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so the root still gets LayoutParams from parent,
   * then adds it manually only if asked. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the seven required children in order. The first one absent stops the lookups and leads
   * to an exception naming its ID. A view found with the right ID but the wrong class throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.confirm_password_layout;
      CustomTextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.inputs;
      LinearLayout inputs = ViewBindings.findChildViewById(rootView, id);
      if (inputs == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_confirmation_edit;
      EmojiEscapedEditText passwordConfirmationEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EmojiEscapedEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_layout;
      CustomTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      CustomButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // rootView must be this layout's RelativeLayout root; any other class fails this cast only
      // after all children have been found.
      return new FragmentResetPasswordBinding((RelativeLayout) rootView, confirmPasswordLayout,
          inputs, logo, passwordConfirmationEdit, passwordEdit, passwordLayout, sendButton);
    }
    // If several views are missing, the resource name of the first one in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
