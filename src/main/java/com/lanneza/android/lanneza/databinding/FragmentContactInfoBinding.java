/*
 * Binds the contact-info layout, a LinearLayout whose one required child is the contacts-info
 * RecyclerView. inflate creates the views and calls bind, which finds the list by id and throws a
 * NullPointerException with its resource name when it is absent.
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

import com.lanneza.android.lanneza.R;

public final class FragmentContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsInfoList;

  private FragmentContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactsInfoList) {
    this.rootView = rootView;
    this.contactsInfoList = contactsInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; addView attaches afterward
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    RecyclerView contactsInfoList = ViewBindings.findChildViewById(rootView,
        R.id.contacts_info_list);
    if (contactsInfoList == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.contacts_info_list)));
    }

    // Both requirements hold past this point only if the root also casts to LinearLayout;
    // otherwise ClassCastException is thrown here.
    return new FragmentContactInfoBinding((LinearLayout) rootView, contactsInfoList);
  }
}
