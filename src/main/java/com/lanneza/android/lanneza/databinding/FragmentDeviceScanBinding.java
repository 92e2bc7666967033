/*
 * Binds the fragment_device_scan layout, a LinearLayout root holding a RecyclerView and a
 * ColoredProgressBar, into typed fields. inflate produces the root and hands it to bind, which
 * requires both children and names the first missing one in a NullPointerException.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.ColoredProgressBar;
import com.lanneza.android.lanneza.R;

public final class FragmentDeviceScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ColoredProgressBar searchProgress;

  private FragmentDeviceScanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull ColoredProgressBar searchProgress) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.searchProgress = searchProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. The addView below attaches it
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run device_list first, then search_progress, so with both absent only device_list is
    // reported.
    missingId: {
      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ColoredProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentDeviceScanBinding((LinearLayout) rootView, deviceList, searchProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
