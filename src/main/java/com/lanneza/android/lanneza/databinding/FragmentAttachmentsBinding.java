/*
 * Binds the attachments screen layout: a RelativeLayout root holding an attachments RecyclerView,
 * an empty-state LinearLayout, a back ImageView and a floating action menu along with gallery,
 * photo and video buttons. inflate creates the view tree and passes its root to bind, which
 * resolves all seven children by id in a fixed order. The first child not found aborts binding
 * with a NullPointerException that carries the missing id's resource name, and a root that is not
 * a RelativeLayout fails at the cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.lanneza.android.lanneza.R;

public final class FragmentAttachmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is required; bind throws rather than leaving any of them null.
   */
  @NonNull
  public final FloatingActionMenu actionMenu;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FloatingActionButton gallery;

  @NonNull
  public final FloatingActionButton photo;

  @NonNull
  public final FloatingActionButton video;

  private FragmentAttachmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionMenu actionMenu, @NonNull RecyclerView attachmentsList,
      @NonNull ImageView backButton, @NonNull LinearLayout emptyView,
      @NonNull FloatingActionButton gallery, @NonNull FloatingActionButton photo,
      @NonNull FloatingActionButton video) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.attachmentsList = attachmentsList;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.gallery = gallery;
    this.photo = photo;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, taking only layout params from parent; the following
    // addView attaches, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so the break reports the failing view; e.g. if everything
    // through empty_view is found and gallery is not, the message names gallery.
    missingId: {
      id = R.id.action_menu;
      FloatingActionMenu actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others, so a failure message here ends in backButton.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gallery;
      FloatingActionButton gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.photo;
      FloatingActionButton photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.video;
      FloatingActionButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new FragmentAttachmentsBinding((RelativeLayout) rootView, actionMenu, attachmentsList,
          backButton, emptyView, gallery, photo, video);
    }
    // Runs only after a break; getResourceName formats the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
