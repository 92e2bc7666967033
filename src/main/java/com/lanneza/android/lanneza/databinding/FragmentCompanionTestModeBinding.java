/*
 * Binds the companion test-mode layout, a LinearLayout root with a description text view, a
 * ColoredProgressBar and a status ImageView. inflate creates the views and passes the root to
 * bind, which looks each up by id in that order and throws a NullPointerException naming the first
 * id not found.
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

import com.application.aware.safetylink.widgets.ColoredProgressBar;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentCompanionTestModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final ColoredProgressBar progress;

  @NonNull
  public final ImageView statusImage;

  private FragmentCompanionTestModeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView description, @NonNull ColoredProgressBar progress,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.description = description;
    this.progress = progress;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanionTestModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanionTestModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes only layout params; when attachToParent is
    // true the addView step attaches and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_companion_test_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanionTestModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: description and progress found, status_image missing leaves id at
    // R.id.status_image, so the exception names that view.
    missingId: {
      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progress;
      ColoredProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentCompanionTestModeBinding((LinearLayout) rootView, description, progress,
          statusImage);
    }
    // getResourceName is only called on failure, to turn the int id into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
