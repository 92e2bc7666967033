/*
 * Binds the emergency-contact layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate attaches the layout to that parent and
 * then binds the parent itself, so getRoot returns the parent. bind resolves six required children
 * by id in a fixed order and throws a NullPointerException naming the first one absent.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.application.aware.safetylink.widgets.EmojiEscapedEditText;
import com.lanneza.android.lanneza.R;

public final class EmergencyContactBinding implements ViewBinding {
  /**
   * Kept as a plain View, not cast, since the root is whatever container the views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner countryCode;

  @NonNull
  public final EmojiEscapedEditText extensionEmergencyContact;

  @NonNull
  public final EmojiEscapedEditText nameEmergencyContact;

  @NonNull
  public final EmojiEscapedEditText phoneEmergencyContact;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final EmojiEscapedEditText titleEmergencyContact;

  private EmergencyContactBinding(@NonNull View rootView, @NonNull Spinner countryCode,
      @NonNull EmojiEscapedEditText extensionEmergencyContact,
      @NonNull EmojiEscapedEditText nameEmergencyContact,
      @NonNull EmojiEscapedEditText phoneEmergencyContact, @NonNull CustomTextView title,
      @NonNull EmojiEscapedEditText titleEmergencyContact) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.extensionEmergencyContact = extensionEmergencyContact;
    this.nameEmergencyContact = nameEmergencyContact;
    this.phoneEmergencyContact = phoneEmergencyContact;
    this.title = title;
    this.titleEmergencyContact = titleEmergencyContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag: a non-null parent is required and the views are always added to
   * it.
   */
  @NonNull
  public static EmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given parent, and the parent, not the inflated
    // view, becomes the root for bind, so the lookups run over every child the parent holds, not
    // only the views just added.
    inflater.inflate(R.layout.emergency_contact, parent);
    return bind(parent);
  }

  @NonNull
  public static EmergencyContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is country_code, extension, name, phone, title, title_emergency_contact; id is
    // updated before each so a break reports, e.g., R.id.phone_emergency_contact when the first
    // three were found and the phone field was not.
    missingId: {
      id = R.id.country_code;
      Spinner countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.extension_emergency_contact;
      EmojiEscapedEditText extensionEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (extensionEmergencyContact == null) {
        break missingId;
      }

      id = R.id.name_emergency_contact;
      EmojiEscapedEditText nameEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (nameEmergencyContact == null) {
        break missingId;
      }

      id = R.id.phone_emergency_contact;
      EmojiEscapedEditText phoneEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmergencyContact == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_emergency_contact;
      EmojiEscapedEditText titleEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (titleEmergencyContact == null) {
        break missingId;
      }

      // rootView goes in uncast, so any View type is accepted as the root.
      return new EmergencyContactBinding(rootView, countryCode, extensionEmergencyContact,
          nameEmergencyContact, phoneEmergencyContact, title, titleEmergencyContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
