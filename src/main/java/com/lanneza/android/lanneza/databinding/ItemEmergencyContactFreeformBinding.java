/*
 * Binds the item_emergency_contact_freeform layout to typed view references. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up ten child views by id and
 * passes them, with the root, to the private constructor. Every reference is final and set once. A
 * lookup that finds nothing ends bind with a NullPointerException naming the missing id, so a
 * returned binding never holds a null view.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextInputLayout;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.application.aware.safetylink.widgets.EmojiEscapedEditText;
import com.application.aware.safetylink.widgets.PhoneMaskEditText;
import com.lanneza.android.lanneza.R;

public final class ItemEmergencyContactFreeformBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView contactName;

  @NonNull
  public final Spinner countryCode;

  @NonNull
  public final EmojiEscapedEditText extEdittext;

  @NonNull
  public final CustomTextInputLayout fullname;

  @NonNull
  public final EmojiEscapedEditText fullnameEdittext;

  /**
   * Looked up like the other views, so removing it from the layout makes bind throw even though a
   * Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final CustomTextInputLayout phone;

  @NonNull
  public final PhoneMaskEditText phoneEdittext;

  @NonNull
  public final CustomTextInputLayout title;

  @NonNull
  public final EmojiEscapedEditText titleEdittext;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemEmergencyContactFreeformBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView contactName, @NonNull Spinner countryCode,
      @NonNull EmojiEscapedEditText extEdittext, @NonNull CustomTextInputLayout fullname,
      @NonNull EmojiEscapedEditText fullnameEdittext, @NonNull Guideline guideline75,
      @NonNull CustomTextInputLayout phone, @NonNull PhoneMaskEditText phoneEdittext,
      @NonNull CustomTextInputLayout title, @NonNull EmojiEscapedEditText titleEdittext) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.countryCode = countryCode;
    this.extEdittext = extEdittext;
    this.fullname = fullname;
    this.fullnameEdittext = fullnameEdittext;
    this.guideline75 = guideline75;
    this.phone = phone;
    this.phoneEdittext = phoneEdittext;
    this.title = title;
    this.titleEdittext = titleEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactFreeformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactFreeformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The inflater then still uses parent to
    // build layout params, but returns the layout root instead of parent. Attaching is left to
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emergency_contact_freeform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactFreeformBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Example: if contact_name and country_code are found but ext_edittext is not, the third break
    // leaves id equal to R.id.ext_edittext, and the message names that entry.
    missingId: {
      id = R.id.contact_name;
      CustomTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.country_code;
      Spinner countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.ext_edittext;
      EmojiEscapedEditText extEdittext = ViewBindings.findChildViewById(rootView, id);
      if (extEdittext == null) {
        break missingId;
      }

      id = R.id.fullname;
      CustomTextInputLayout fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.fullname_edittext;
      EmojiEscapedEditText fullnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (fullnameEdittext == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = ViewBindings.findChildViewById(rootView, id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.phone;
      CustomTextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      PhoneMaskEditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextInputLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_edittext;
      EmojiEscapedEditText titleEdittext = ViewBindings.findChildViewById(rootView, id);
      if (titleEdittext == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of another type fails here
      // with ClassCastException.
      return new ItemEmergencyContactFreeformBinding((ConstraintLayout) rootView, contactName,
          countryCode, extEdittext, fullname, fullnameEdittext, guideline75, phone, phoneEdittext,
          title, titleEdittext);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
