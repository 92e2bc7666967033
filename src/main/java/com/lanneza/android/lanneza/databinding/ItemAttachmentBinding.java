/*
 * Binds the attachment list item, whose root is a CardView. Its fields cover the file name,
 * description, message, image, and the action, delete, progress and refresh containers. inflate
 * creates the tree from the item layout and hands its root to bind, which looks up eight children
 * by id and passes them to the private constructor. The cardView field and getRoot both yield the
 * root, so one object has two names.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final CustomTextView filename;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout refreshLayout;

  /**
   * Private; the only caller is bind, which passes the root twice, as rootView and as cardView.
   */
  private ItemAttachmentBinding(@NonNull CardView rootView, @NonNull LinearLayout actionsLayout,
      @NonNull CardView cardView, @NonNull LinearLayout deleteLayout,
      @NonNull CustomTextView description, @NonNull CustomTextView filename,
      @NonNull ImageView image, @NonNull CustomTextView message,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.cardView = cardView;
    this.deleteLayout = deleteLayout;
    this.description = description;
    this.filename = filename;
    this.image = image;
    this.message = message;
    this.progressLayout = progressLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout_ attributes are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the card root; the view is added to the
    // parent by hand only when asked.
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps to the error code with id set to the failed lookup; actions_layout is checked
    // first, so it is reported ahead of any other missing child.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // The card is the root itself and is not looked up by id, because findChildViewById searches
      // only beneath the root. This cast runs after actions_layout is found, so a non-CardView
      // root that also lacks that child reports the missing view rather than a ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.filename;
      CustomTextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      CustomTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both the root and cardView arguments are the
      // same CardView.
      return new ItemAttachmentBinding((CardView) rootView, actionsLayout, cardView, deleteLayout,
          description, filename, image, message, progressLayout, refreshLayout);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
