/*
 * Maps the fragment_content_main layout, whose root is a LinearLayout, onto typed final fields for
 * its timer text views, check-in and progress indicators, spinner, play/pause button, location
 * section and sign-off section. Inflation goes through inflate, which delegates to bind. bind
 * looks up every required child in a fixed order and stops at the first absent one, reporting it
 * by resource name in a NullPointerException. A constructed instance therefore has all fields
 * non-null, and contentMain is the same object as the root.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.ColoredProgressBar;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentContentMainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with the LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView changeTime;

  @NonNull
  public final ImageView checkIn;

  @NonNull
  public final ProgressBar checkinCircle;

  @NonNull
  public final FrameLayout checkinLayout;

  /**
   * ColoredProgressBar is a project widget type, and bind requires the view with this id to be
   * that class or a subclass of it.
   */
  @NonNull
  public final ColoredProgressBar circularProgressbar;

  @NonNull
  public final CustomTextView colon1;

  @NonNull
  public final CustomTextView colon2;

  /**
   * Holds the root view itself, not a separate child, so it and getRoot always refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final CustomTextView dash;

  @NonNull
  public final AppCompatSpinner hazardSpinner;

  @NonNull
  public final CustomTextView hours;

  @NonNull
  public final CustomTextView location;

  @NonNull
  public final CustomTextView locationAddress;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final CustomTextView minutes;

  @NonNull
  public final CustomTextView motionMark;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final CustomTextView safetyTimer;

  @NonNull
  public final CustomTextView seconds;

  @NonNull
  public final CustomTextView signOff;

  @NonNull
  public final CustomTextView signOffDate;

  @NonNull
  public final LinearLayout signOffLayout;

  @NonNull
  public final CustomTextView signOffTime;

  @NonNull
  public final CustomTextView signOffWarning;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final LinearLayout timerTextLayout;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument arrives null through the paths shown.
   */
  private FragmentContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView changeTime, @NonNull ImageView checkIn,
      @NonNull ProgressBar checkinCircle, @NonNull FrameLayout checkinLayout,
      @NonNull ColoredProgressBar circularProgressbar, @NonNull CustomTextView colon1,
      @NonNull CustomTextView colon2, @NonNull LinearLayout contentMain,
      @NonNull CustomTextView dash, @NonNull AppCompatSpinner hazardSpinner,
      @NonNull CustomTextView hours, @NonNull CustomTextView location,
      @NonNull CustomTextView locationAddress, @NonNull LinearLayout locationLayout,
      @NonNull CustomTextView minutes, @NonNull CustomTextView motionMark,
      @NonNull ImageButton playPauseButton, @NonNull FrameLayout progressLayout,
      @NonNull CustomTextView safetyTimer, @NonNull CustomTextView seconds,
      @NonNull CustomTextView signOff, @NonNull CustomTextView signOffDate,
      @NonNull LinearLayout signOffLayout, @NonNull CustomTextView signOffTime,
      @NonNull CustomTextView signOffWarning, @NonNull ConstraintLayout timerLayout,
      @NonNull LinearLayout timerTextLayout) {
    this.rootView = rootView;
    this.changeTime = changeTime;
    this.checkIn = checkIn;
    this.checkinCircle = checkinCircle;
    this.checkinLayout = checkinLayout;
    this.circularProgressbar = circularProgressbar;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.contentMain = contentMain;
    this.dash = dash;
    this.hazardSpinner = hazardSpinner;
    this.hours = hours;
    this.location = location;
    this.locationAddress = locationAddress;
    this.locationLayout = locationLayout;
    this.minutes = minutes;
    this.motionMark = motionMark;
    this.playPauseButton = playPauseButton;
    this.progressLayout = progressLayout;
    this.safetyTimer = safetyTimer;
    this.seconds = seconds;
    this.signOff = signOff;
    this.signOffDate = signOffDate;
    this.signOffLayout = signOffLayout;
    this.signOffTime = signOffTime;
    this.signOffWarning = signOffWarning;
    this.timerLayout = timerLayout;
    this.timerTextLayout = timerTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes have no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attachToRoot stays
    // false, so the returned View is the layout root rather than parent. Attaching is then done by
    // hand, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This is a labeled block. Any break skips the constructor call and falls through to the error
    // path below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.change_time;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // generic return is cast to the declared type, so a view of another class with this id
      // throws ClassCastException here instead.
      CustomTextView changeTime = ViewBindings.findChildViewById(rootView, id);
      if (changeTime == null) {
        break missingId;
      }

      id = R.id.check_in;
      ImageView checkIn = ViewBindings.findChildViewById(rootView, id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.checkin_circle;
      ProgressBar checkinCircle = ViewBindings.findChildViewById(rootView, id);
      if (checkinCircle == null) {
        break missingId;
      }

      id = R.id.checkin_layout;
      FrameLayout checkinLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkinLayout == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ColoredProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.colon1;
      CustomTextView colon1 = ViewBindings.findChildViewById(rootView, id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon2;
      CustomTextView colon2 = ViewBindings.findChildViewById(rootView, id);
      if (colon2 == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, since findChildViewById searches only the
      // root's descendants. id is left at colon2 here, which is harmless because no break happens
      // before the next assignment.
      LinearLayout contentMain = (LinearLayout) rootView;

      id = R.id.dash;
      CustomTextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.hazard_spinner;
      AppCompatSpinner hazardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hazardSpinner == null) {
        break missingId;
      }

      id = R.id.hours;
      CustomTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.location;
      CustomTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_address;
      CustomTextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.minutes;
      CustomTextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.motion_mark;
      CustomTextView motionMark = ViewBindings.findChildViewById(rootView, id);
      if (motionMark == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.safety_timer;
      CustomTextView safetyTimer = ViewBindings.findChildViewById(rootView, id);
      if (safetyTimer == null) {
        break missingId;
      }

      id = R.id.seconds;
      CustomTextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.sign_off;
      CustomTextView signOff = ViewBindings.findChildViewById(rootView, id);
      if (signOff == null) {
        break missingId;
      }

      id = R.id.sign_off_date;
      CustomTextView signOffDate = ViewBindings.findChildViewById(rootView, id);
      if (signOffDate == null) {
        break missingId;
      }

      id = R.id.sign_off_layout;
      LinearLayout signOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOffLayout == null) {
        break missingId;
      }

      id = R.id.sign_off_time;
      CustomTextView signOffTime = ViewBindings.findChildViewById(rootView, id);
      if (signOffTime == null) {
        break missingId;
      }

      id = R.id.signOff_warning;
      CustomTextView signOffWarning = ViewBindings.findChildViewById(rootView, id);
      if (signOffWarning == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      // This is the androidx ConstraintLayout, so the view with this id must be that class for the
      // assignment's type check to pass.
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timer_text_layout;
      LinearLayout timerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerTextLayout == null) {
        break missingId;
      }

      // The first argument and contentMain are the same cast of rootView. The cast throws
      // ClassCastException if bind receives a root that is not a LinearLayout.
      return new FragmentContentMainBinding((LinearLayout) rootView, changeTime, checkIn,
          checkinCircle, checkinLayout, circularProgressbar, colon1, colon2, contentMain, dash,
          hazardSpinner, hours, location, locationAddress, locationLayout, minutes, motionMark,
          playPauseButton, progressLayout, safetyTimer, seconds, signOff, signOffDate, signOffLayout,
          signOffTime, signOffWarning, timerLayout, timerTextLayout);
    }
    // getResourceName turns the failing id into its package:type/entry form, so a missing
    // timer_layout is reported with a name ending in id/timer_layout. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
