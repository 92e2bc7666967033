/*
 * Binds the views of the fragment_content_comment layout, whose root is a RelativeLayout, into
 * typed final fields: an attachment image, two custom text views and a linear layout. Both inflate
 * overloads end in bind, and callers can also pass an already inflated root to bind directly. bind
 * checks every required child before the constructor runs, so a constructed instance holds no null
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentContentCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAttachment;

  @NonNull
  public final CustomTextView addComment;

  @NonNull
  public final CustomTextView addCommentTitle;

  @NonNull
  public final LinearLayout commentLayout;

  private FragmentContentCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAttachment, @NonNull CustomTextView addComment,
      @NonNull CustomTextView addCommentTitle, @NonNull LinearLayout commentLayout) {
    this.rootView = rootView;
    this.addAttachment = addAttachment;
    this.addComment = addComment;
    this.addCommentTitle = addCommentTitle;
    this.commentLayout = commentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false the call returns the layout root itself rather than parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_content_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_attachment;
      ImageView addAttachment = ViewBindings.findChildViewById(rootView, id);
      // On the first missing view the break leaves id holding that view's id. For example, with
      // add_comment absent the message ends in id/add_comment.
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.add_comment;
      CustomTextView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.add_comment_title;
      CustomTextView addCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTitle == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // taken from another layout.
      return new FragmentContentCommentBinding((RelativeLayout) rootView, addAttachment, addComment,
          addCommentTitle, commentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
