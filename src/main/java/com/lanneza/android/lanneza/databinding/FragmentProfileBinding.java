/*
 * Turns the profile form's layout into one object that holds a typed, non-null reference to each
 * of its 33 child views, so callers can read fields instead of looking views up by ID. Data moves
 * in one direction. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind finds every child by ID and calls the private constructor only
 * when all of them are present. bind can also be called directly on a tree inflated elsewhere.
 * Each instance holds only final references, set once and never reassigned.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextInputLayout;
import com.application.aware.safetylink.widgets.EmojiEscapedEditText;
import com.application.aware.safetylink.widgets.PhoneMaskEditText;
import com.lanneza.android.lanneza.R;

/**
 * Each public field has the same name as a layout ID, converted to camel case (for example,
 * address1_edittext becomes address1Edittext). Once construction succeeds, every field is
 * non-null, so callers need no null checks.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which returns it as a ScrollView
   * rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Most form entries are pairs: a CustomTextInputLayout wrapper and its EmojiEscapedEditText
   * input, bound as separate fields (address1 with address1Edittext, city with cityEdittext, and
   * so on).
   */
  @NonNull
  public final CustomTextInputLayout address1;

  @NonNull
  public final EmojiEscapedEditText address1Edittext;

  @NonNull
  public final CustomTextInputLayout address2;

  @NonNull
  public final EmojiEscapedEditText address2Edittext;

  @NonNull
  public final CustomButton buttonReset;

  @NonNull
  public final CustomButton buttonSave;

  @NonNull
  public final CustomTextInputLayout city;

  @NonNull
  public final EmojiEscapedEditText cityEdittext;

  /**
   * The Spinner fields (country, countryCode, medicalTraining, region) are bound here only as
   * views; nothing in this class sets their adapters or selections.
   */
  @NonNull
  public final Spinner country;

  @NonNull
  public final Spinner countryCode;

  @NonNull
  public final CustomTextInputLayout extension;

  @NonNull
  public final EmojiEscapedEditText extensionEdittext;

  @NonNull
  public final CustomTextInputLayout fullname;

  @NonNull
  public final EmojiEscapedEditText fullnameEdittext;

  @NonNull
  public final CustomTextInputLayout geographicArea;

  @NonNull
  public final EmojiEscapedEditText geographicAreaEdittext;

  /**
   * Guidelines are layout anchors with no content of their own, yet they are required like every
   * other ID, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final TextView labelCountry;

  @NonNull
  public final TextView labelMedicalTraining;

  @NonNull
  public final TextView labelRegion;

  @NonNull
  public final CustomTextInputLayout medicalInformation;

  @NonNull
  public final EmojiEscapedEditText medicalInformationEdittext;

  @NonNull
  public final Spinner medicalTraining;

  @NonNull
  public final SwitchCompat neighborHelpingNeighbor;

  @NonNull
  public final CustomTextInputLayout phone;

  /**
   * phoneEdittext is the only input typed as PhoneMaskEditText rather than EmojiEscapedEditText,
   * so it must keep that class in the layout or the assignment in bind fails.
   */
  @NonNull
  public final PhoneMaskEditText phoneEdittext;

  @NonNull
  public final Spinner region;

  @NonNull
  public final CustomTextInputLayout title;

  @NonNull
  public final EmojiEscapedEditText titleEdittext;

  @NonNull
  public final CustomTextInputLayout zip;

  @NonNull
  public final EmojiEscapedEditText zipEdittext;

  /**
   * The constructor is private, so bind is the only way to get an instance; it stores the
   * arguments as given and does no checks of its own.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextInputLayout address1, @NonNull EmojiEscapedEditText address1Edittext,
      @NonNull CustomTextInputLayout address2, @NonNull EmojiEscapedEditText address2Edittext,
      @NonNull CustomButton buttonReset, @NonNull CustomButton buttonSave,
      @NonNull CustomTextInputLayout city, @NonNull EmojiEscapedEditText cityEdittext,
      @NonNull Spinner country, @NonNull Spinner countryCode,
      @NonNull CustomTextInputLayout extension, @NonNull EmojiEscapedEditText extensionEdittext,
      @NonNull CustomTextInputLayout fullname, @NonNull EmojiEscapedEditText fullnameEdittext,
      @NonNull CustomTextInputLayout geographicArea,
      @NonNull EmojiEscapedEditText geographicAreaEdittext, @NonNull Guideline guideline,
      @NonNull Guideline guideline25, @NonNull Guideline guideline75,
      @NonNull TextView labelCountry, @NonNull TextView labelMedicalTraining,
      @NonNull TextView labelRegion, @NonNull CustomTextInputLayout medicalInformation,
      @NonNull EmojiEscapedEditText medicalInformationEdittext, @NonNull Spinner medicalTraining,
      @NonNull SwitchCompat neighborHelpingNeighbor, @NonNull CustomTextInputLayout phone,
      @NonNull PhoneMaskEditText phoneEdittext, @NonNull Spinner region,
      @NonNull CustomTextInputLayout title, @NonNull EmojiEscapedEditText titleEdittext,
      @NonNull CustomTextInputLayout zip, @NonNull EmojiEscapedEditText zipEdittext) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Edittext = address1Edittext;
    this.address2 = address2;
    this.address2Edittext = address2Edittext;
    this.buttonReset = buttonReset;
    this.buttonSave = buttonSave;
    this.city = city;
    this.cityEdittext = cityEdittext;
    this.country = country;
    this.countryCode = countryCode;
    this.extension = extension;
    this.extensionEdittext = extensionEdittext;
    this.fullname = fullname;
    this.fullnameEdittext = fullnameEdittext;
    this.geographicArea = geographicArea;
    this.geographicAreaEdittext = geographicAreaEdittext;
    this.guideline = guideline;
    this.guideline25 = guideline25;
    this.guideline75 = guideline75;
    this.labelCountry = labelCountry;
    this.labelMedicalTraining = labelMedicalTraining;
    this.labelRegion = labelRegion;
    this.medicalInformation = medicalInformation;
    this.medicalInformationEdittext = medicalInformationEdittext;
    this.medicalTraining = medicalTraining;
    this.neighborHelpingNeighbor = neighborHelpingNeighbor;
    this.phone = phone;
    this.phoneEdittext = phoneEdittext;
    this.region = region;
    this.title = title;
    this.titleEdittext = titleEdittext;
    this.zip = zip;
    this.zipEdittext = zipEdittext;
  }

  /**
   * The return type is narrowed from View to ScrollView, which lets callers use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from any container; use
   * the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree, optionally adds its root to parent, then binds it. If attachToParent is
   * true, parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the right LayoutParams for the root, but
    // false keeps it from attaching the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view fails the call even though the root may
    // already be in parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent.
   * Either every field is bound, or a NullPointerException names the missing ID. rootView must be
   * the ScrollView root of this layout.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Only a full run
    // reaches the return inside it, so code after the block runs only on failure.
    missingId: {
      id = R.id.address1;
      // The lookup's generic return type is inferred from the variable, so a view found with this
      // ID but of another class causes a ClassCastException here instead of a null.
      CustomTextInputLayout address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1_edittext;
      EmojiEscapedEditText address1Edittext = ViewBindings.findChildViewById(rootView, id);
      if (address1Edittext == null) {
        break missingId;
      }

      id = R.id.address2;
      CustomTextInputLayout address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2_edittext;
      EmojiEscapedEditText address2Edittext = ViewBindings.findChildViewById(rootView, id);
      if (address2Edittext == null) {
        break missingId;
      }

      id = R.id.button_reset;
      CustomButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_save;
      CustomButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.city;
      CustomTextInputLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_edittext;
      EmojiEscapedEditText cityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cityEdittext == null) {
        break missingId;
      }

      id = R.id.country;
      Spinner country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_code;
      Spinner countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.extension;
      CustomTextInputLayout extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.extension_edittext;
      EmojiEscapedEditText extensionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (extensionEdittext == null) {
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

      id = R.id.geographic_area;
      CustomTextInputLayout geographicArea = ViewBindings.findChildViewById(rootView, id);
      if (geographicArea == null) {
        break missingId;
      }

      id = R.id.geographic_area_edittext;
      EmojiEscapedEditText geographicAreaEdittext = ViewBindings.findChildViewById(rootView, id);
      if (geographicAreaEdittext == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = ViewBindings.findChildViewById(rootView, id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.label_country;
      TextView labelCountry = ViewBindings.findChildViewById(rootView, id);
      if (labelCountry == null) {
        break missingId;
      }

      id = R.id.label_medical_training;
      TextView labelMedicalTraining = ViewBindings.findChildViewById(rootView, id);
      if (labelMedicalTraining == null) {
        break missingId;
      }

      id = R.id.label_region;
      TextView labelRegion = ViewBindings.findChildViewById(rootView, id);
      if (labelRegion == null) {
        break missingId;
      }

      id = R.id.medical_information;
      CustomTextInputLayout medicalInformation = ViewBindings.findChildViewById(rootView, id);
      if (medicalInformation == null) {
        break missingId;
      }

      id = R.id.medical_information_edittext;
      EmojiEscapedEditText medicalInformationEdittext = ViewBindings.findChildViewById(rootView, id);
      if (medicalInformationEdittext == null) {
        break missingId;
      }

      id = R.id.medical_training;
      Spinner medicalTraining = ViewBindings.findChildViewById(rootView, id);
      if (medicalTraining == null) {
        break missingId;
      }

      id = R.id.neighbor_helping_neighbor;
      SwitchCompat neighborHelpingNeighbor = ViewBindings.findChildViewById(rootView, id);
      if (neighborHelpingNeighbor == null) {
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

      id = R.id.region;
      Spinner region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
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

      id = R.id.zip;
      CustomTextInputLayout zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_edittext;
      EmojiEscapedEditText zipEdittext = ViewBindings.findChildViewById(rootView, id);
      if (zipEdittext == null) {
        break missingId;
      }

      // This cast is unchecked before this point, so a root that is not a ScrollView throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentProfileBinding((ScrollView) rootView, address1, address1Edittext, address2,
          address2Edittext, buttonReset, buttonSave, city, cityEdittext, country, countryCode,
          extension, extensionEdittext, fullname, fullnameEdittext, geographicArea,
          geographicAreaEdittext, guideline, guideline25, guideline75, labelCountry,
          labelMedicalTraining, labelRegion, medicalInformation, medicalInformationEdittext,
          medicalTraining, neighborHelpingNeighbor, phone, phoneEdittext, region, title,
          titleEdittext, zip, zipEdittext);
    }
    // Converts the numeric ID of the first missing view into its resource name for the message. If
    // several views are missing, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
