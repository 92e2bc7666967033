/*
 * Binds a Bluetooth device list item: a LinearLayout root with an icon, a status text and a title
 * text. bind takes the root itself as deviceLayout, then finds the three children by id and builds
 * the binding. inflate supplies bind with a freshly inflated root.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanneza.android.lanneza.R;

public final class ItemBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through either field affect the whole row.
   */
  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ItemBluetoothDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceLayout, @NonNull ImageView icon, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deviceLayout = deviceLayout;
    this.icon = icon;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the row root; the view is added to the
    // parent by hand only when asked.
    View root = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when icon, status and title are all present. It is not looked up
      // by id because findChildViewById searches only the root's children.
      LinearLayout deviceLayout = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and deviceLayout refer to one object.
      return new ItemBluetoothDeviceBinding((LinearLayout) rootView, deviceLayout, icon, status,
          title);
    }
    // id is always set by the time this runs, because the first possible break comes after id is
    // assigned for the icon lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
