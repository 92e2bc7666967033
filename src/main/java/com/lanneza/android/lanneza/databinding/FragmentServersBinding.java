/*
 * Binds the server-selection layout, with apply and cancel buttons, a new-server input, an address
 * label and a RecyclerView list, to one object of typed, non-null references. The inflate
 * overloads build the tree and call bind, which finds each ID before constructing the object.
 * Nothing here fills the list or handles clicks.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomButton;
import com.application.aware.safetylink.widgets.CustomEditText;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentServersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton buttonApply;

  @NonNull
  public final CustomButton buttonCancel;

  @NonNull
  public final CustomEditText newServer;

  @NonNull
  public final CustomTextView serverAddress;

  @NonNull
  public final RecyclerView serversList;

  private FragmentServersBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton buttonApply, @NonNull CustomButton buttonCancel,
      @NonNull CustomEditText newServer, @NonNull CustomTextView serverAddress,
      @NonNull RecyclerView serversList) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonCancel = buttonCancel;
    this.newServer = newServer;
    this.serverAddress = serverAddress;
    this.serversList = serversList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root receives LayoutParams from parent but is added only when attachToParent is true, and
   * in that case parent must not be null.
   */
  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five children in a fixed order. The first missing one ends the search and its
   * resource name goes into the thrown NullPointerException, so either every field is set or
   * nothing is returned.
   */
  @NonNull
  public static FragmentServersBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_apply;
      CustomButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      CustomButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.new_server;
      CustomEditText newServer = ViewBindings.findChildViewById(rootView, id);
      if (newServer == null) {
        break missingId;
      }

      id = R.id.server_address;
      CustomTextView serverAddress = ViewBindings.findChildViewById(rootView, id);
      if (serverAddress == null) {
        break missingId;
      }

      id = R.id.servers_list;
      RecyclerView serversList = ViewBindings.findChildViewById(rootView, id);
      if (serversList == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; other root classes throw ClassCastException
      // after the child lookups have succeeded.
      return new FragmentServersBinding((RelativeLayout) rootView, buttonApply, buttonCancel,
          newServer, serverAddress, serversList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
