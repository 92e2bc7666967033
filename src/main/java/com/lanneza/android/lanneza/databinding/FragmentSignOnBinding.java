/*
 * Binds the sign-on layout's twelve required child views to public final fields. Callers reach the
 * comments box, the sign-off date and time inputs, the alert text, the form container and the two
 * buttons without searching by id. Control runs from inflate to bind to the private constructor:
 * inflate creates the tree, bind finds each child under the root, and the constructor stores them.
 * Any absent child aborts binding with an exception that names it, so a built instance always
 * holds all twelve views.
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

public final class FragmentSignOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextInputLayout commentsLayout;

  @NonNull
  public final LinearLayout manualLocationChosedLayout;

  @NonNull
  public final CustomTextView signOffAlert;

  @NonNull
  public final CustomButton signonCloseButton;

  @NonNull
  public final EmojiEscapedEditText signonComments;

  @NonNull
  public final CustomButton signonConfirmButton;

  @NonNull
  public final LinearLayout signonForm;

  @NonNull
  public final CustomTextView signonInfo;

  @NonNull
  public final CustomTextView signonManualLocation;

  @NonNull
  public final EmojiEscapedEditText signonSignoffDate;

  @NonNull
  public final CustomTextInputLayout signonSignoffLayout;

  @NonNull
  public final EmojiEscapedEditText signonSignoffTime;

  /**
   * Only bind calls this, and bind must pass the views in this parameter order. Swapping two of
   * the same type, such as the three EmojiEscapedEditText parameters, would still compile but
   * would store the wrong view in each field.
   */
  private FragmentSignOnBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextInputLayout commentsLayout,
      @NonNull LinearLayout manualLocationChosedLayout, @NonNull CustomTextView signOffAlert,
      @NonNull CustomButton signonCloseButton, @NonNull EmojiEscapedEditText signonComments,
      @NonNull CustomButton signonConfirmButton, @NonNull LinearLayout signonForm,
      @NonNull CustomTextView signonInfo, @NonNull CustomTextView signonManualLocation,
      @NonNull EmojiEscapedEditText signonSignoffDate,
      @NonNull CustomTextInputLayout signonSignoffLayout,
      @NonNull EmojiEscapedEditText signonSignoffTime) {
    this.rootView = rootView;
    this.commentsLayout = commentsLayout;
    this.manualLocationChosedLayout = manualLocationChosedLayout;
    this.signOffAlert = signOffAlert;
    this.signonCloseButton = signonCloseButton;
    this.signonComments = signonComments;
    this.signonConfirmButton = signonConfirmButton;
    this.signonForm = signonForm;
    this.signonInfo = signonInfo;
    this.signonManualLocation = signonManualLocation;
    this.signonSignoffDate = signonSignoffDate;
    this.signonSignoffLayout = signonSignoffLayout;
    this.signonSignoffTime = signonSignoffTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes are dropped;
    // use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the inflater returns the layout root, not the parent; passing the
    // parent still lets the inflater build fitting layout parameters.
    View root = inflater.inflate(R.layout.fragment_sign_on, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks to the code after this block, where id names the view that was not
    // found.
    missingId: {
      // Lookups run in this fixed order, so when several children are absent only the earliest is
      // reported. For example, if sign_off_alert and signon_form are both missing, the error names
      // sign_off_alert and says nothing of signon_form.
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

      id = R.id.sign_off_alert;
      CustomTextView signOffAlert = ViewBindings.findChildViewById(rootView, id);
      if (signOffAlert == null) {
        break missingId;
      }

      id = R.id.signon_close_button;
      CustomButton signonCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (signonCloseButton == null) {
        break missingId;
      }

      id = R.id.signon_comments;
      EmojiEscapedEditText signonComments = ViewBindings.findChildViewById(rootView, id);
      if (signonComments == null) {
        break missingId;
      }

      id = R.id.signon_confirm_button;
      CustomButton signonConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (signonConfirmButton == null) {
        break missingId;
      }

      id = R.id.signon_form;
      LinearLayout signonForm = ViewBindings.findChildViewById(rootView, id);
      if (signonForm == null) {
        break missingId;
      }

      id = R.id.signon_info;
      CustomTextView signonInfo = ViewBindings.findChildViewById(rootView, id);
      if (signonInfo == null) {
        break missingId;
      }

      id = R.id.signon_manual_location;
      CustomTextView signonManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (signonManualLocation == null) {
        break missingId;
      }

      id = R.id.signon_signoff_date;
      EmojiEscapedEditText signonSignoffDate = ViewBindings.findChildViewById(rootView, id);
      if (signonSignoffDate == null) {
        break missingId;
      }

      id = R.id.signon_signoff_layout;
      CustomTextInputLayout signonSignoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (signonSignoffLayout == null) {
        break missingId;
      }

      id = R.id.signon_signoff_time;
      EmojiEscapedEditText signonSignoffTime = ViewBindings.findChildViewById(rootView, id);
      if (signonSignoffTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the RelativeLayout cast is the last check
      // and throws ClassCastException if the root has another type.
      return new FragmentSignOnBinding((RelativeLayout) rootView, commentsLayout,
          manualLocationChosedLayout, signOffAlert, signonCloseButton, signonComments,
          signonConfirmButton, signonForm, signonInfo, signonManualLocation, signonSignoffDate,
          signonSignoffLayout, signonSignoffTime);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
