/*
 * Wraps an inflated fragment_login view tree and holds typed, final references to nineteen of its
 * descendant views plus its RelativeLayout root. Callers either use an inflate overload, which
 * inflates the layout and hands the root to bind, or call bind directly on a tree they already
 * have. bind looks up each required id in a fixed order. It either builds the instance through the
 * private constructor or throws on the first id it cannot find, so a returned binding always has
 * every field set. Every field is assigned once and never changes.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomTextInputLayout;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.application.aware.safetylink.widgets.EmojiEscapedEditText;
import com.lanneza.android.lanneza.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed RelativeLayout because bind casts the view it receives to that
   * type; getRoot hands this same object back.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once constructed, because bind only reaches the
   * constructor after all nineteen lookups succeed.
   */
  @NonNull
  public final CustomTextView appVersion;

  @NonNull
  public final CustomTextView deviceId;

  @NonNull
  public final RelativeLayout deviceIdLayout;

  @NonNull
  public final CustomTextView deviceIdTitle;

  @NonNull
  public final RelativeLayout environmentLayout;

  @NonNull
  public final CustomTextView environmentTitle;

  @NonNull
  public final CustomTextView forgotPasswordButton;

  @NonNull
  public final CustomTextView helpMeButton;

  @NonNull
  public final LinearLayout inputs;

  @NonNull
  public final CustomButton loginButton;

  @NonNull
  public final LinearLayout loginControlLayout;

  @NonNull
  public final CustomTextInputLayout loginLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextInputLayout passwordLayout;

  @NonNull
  public final CustomTextView platform;

  @NonNull
  public final CustomTextView rememberLabel;

  @NonNull
  public final SwitchCompat rememberSwitcher;

  @NonNull
  public final EmojiEscapedEditText userLogin;

  @NonNull
  public final EmojiEscapedEditText userPassword;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView appVersion,
      @NonNull CustomTextView deviceId, @NonNull RelativeLayout deviceIdLayout,
      @NonNull CustomTextView deviceIdTitle, @NonNull RelativeLayout environmentLayout,
      @NonNull CustomTextView environmentTitle, @NonNull CustomTextView forgotPasswordButton,
      @NonNull CustomTextView helpMeButton, @NonNull LinearLayout inputs,
      @NonNull CustomButton loginButton, @NonNull LinearLayout loginControlLayout,
      @NonNull CustomTextInputLayout loginLayout, @NonNull ImageView logo,
      @NonNull CustomTextInputLayout passwordLayout, @NonNull CustomTextView platform,
      @NonNull CustomTextView rememberLabel, @NonNull SwitchCompat rememberSwitcher,
      @NonNull EmojiEscapedEditText userLogin, @NonNull EmojiEscapedEditText userPassword) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.deviceId = deviceId;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdTitle = deviceIdTitle;
    this.environmentLayout = environmentLayout;
    this.environmentTitle = environmentTitle;
    this.forgotPasswordButton = forgotPasswordButton;
    this.helpMeButton = helpMeButton;
    this.inputs = inputs;
    this.loginButton = loginButton;
    this.loginControlLayout = loginControlLayout;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.passwordLayout = passwordLayout;
    this.platform = platform;
    this.rememberLabel = rememberLabel;
    this.rememberSwitcher = rememberSwitcher;
    this.userLogin = userLogin;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind; after inflate that is the freshly inflated layout
    // root, attached to the parent only when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, LayoutInflater does not turn the
    // root element's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets LayoutInflater build LayoutParams from the parent
    // while still returning the inflated root rather than the parent, which bind needs; attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If any required view is absent, the exception from bind propagates and the inflated root is
    // left unused.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is written before every lookup, so at a break it still holds the id that just failed; for
    // example, if only the logo view is absent, the first twelve lookups succeed, id is R.id.logo
    // at the break, and the message names that resource.
    missingId: {
      id = R.id.app_version;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // result is cast to the declared type, so a view of another class carrying this id fails
      // with ClassCastException rather than null.
      CustomTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.device_id;
      CustomTextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_id_layout;
      RelativeLayout deviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.device_id_title;
      CustomTextView deviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTitle == null) {
        break missingId;
      }

      id = R.id.environment_layout;
      RelativeLayout environmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (environmentLayout == null) {
        break missingId;
      }

      id = R.id.environment_title;
      CustomTextView environmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (environmentTitle == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      CustomTextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.help_me_button;
      CustomTextView helpMeButton = ViewBindings.findChildViewById(rootView, id);
      if (helpMeButton == null) {
        break missingId;
      }

      id = R.id.inputs;
      LinearLayout inputs = ViewBindings.findChildViewById(rootView, id);
      if (inputs == null) {
        break missingId;
      }

      id = R.id.login_button;
      CustomButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_control_layout;
      LinearLayout loginControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginControlLayout == null) {
        break missingId;
      }

      id = R.id.login_layout;
      CustomTextInputLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_layout;
      CustomTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.platform;
      CustomTextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.remember_label;
      CustomTextView rememberLabel = ViewBindings.findChildViewById(rootView, id);
      if (rememberLabel == null) {
        break missingId;
      }

      id = R.id.remember_switcher;
      SwitchCompat rememberSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (rememberSwitcher == null) {
        break missingId;
      }

      id = R.id.user_login;
      EmojiEscapedEditText userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.user_password;
      EmojiEscapedEditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child lookup succeeded.
      return new FragmentLoginBinding((RelativeLayout) rootView, appVersion, deviceId,
          deviceIdLayout, deviceIdTitle, environmentLayout, environmentTitle, forgotPasswordButton,
          helpMeButton, inputs, loginButton, loginControlLayout, loginLayout, logo, passwordLayout,
          platform, rememberLabel, rememberSwitcher, userLogin, userPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
