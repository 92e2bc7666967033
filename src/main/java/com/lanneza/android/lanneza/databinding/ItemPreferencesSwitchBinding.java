/*
 * Binds the item_preferences_switch layout: a root LinearLayout holding two CustomTextViews and a
 * SwitchCompat. bind resolves the three children by id in a fixed order and builds the binding
 * only when all are found. Both inflate overloads end in bind, and the no-parent one passes null
 * and false.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class ItemPreferencesSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView value;

  @NonNull
  public final SwitchCompat valueSwitcher;

  private ItemPreferencesSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView title, @NonNull CustomTextView value,
      @NonNull SwitchCompat valueSwitcher) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
    this.valueSwitcher = valueSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only shapes the layout params,
    // and the addView below attaches the view.
    View root = inflater.inflate(R.layout.item_preferences_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesSwitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if title and value are found but value_switcher is absent, id is
    // R.id.value_switcher when the block breaks, and the exception names that view.
    missingId: {
      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      CustomTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // value_switcher is looked up last, so a layout lacking both value and value_switcher is
      // reported as missing value.
      id = R.id.value_switcher;
      SwitchCompat valueSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (valueSwitcher == null) {
        break missingId;
      }

      return new ItemPreferencesSwitchBinding((LinearLayout) rootView, title, value, valueSwitcher);
    }
    // Reached only through a break; the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
