/*
 * Binds the comments panel layout: a RelativeLayout root with a comments RecyclerView, a header
 * and an add-comment text view, a divider-like line view, a buttons RelativeLayout, and done and
 * cancel buttons. inflate builds the views and passes the root to bind, which finds each of the
 * seven children by id in a fixed order. If any is absent, bind throws a NullPointerException
 * naming the first one not found; the root must be a RelativeLayout for the final cast to succeed.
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
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView addComment;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final CustomButton commentCancelButton;

  @NonNull
  public final CustomButton commentDoneButton;

  @NonNull
  public final CustomTextView commentHeader;

  @NonNull
  public final RecyclerView commentsList;

  /**
   * Declared as plain View, so a widget of any type with the id line satisfies bind.
   */
  @NonNull
  public final View line;

  private FragmentCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView addComment, @NonNull RelativeLayout buttonsLayout,
      @NonNull CustomButton commentCancelButton, @NonNull CustomButton commentDoneButton,
      @NonNull CustomTextView commentHeader, @NonNull RecyclerView commentsList,
      @NonNull View line) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.buttonsLayout = buttonsLayout;
    this.commentCancelButton = commentCancelButton;
    this.commentDoneButton = commentDoneButton;
    this.commentHeader = commentHeader;
    this.commentsList = commentsList;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflated root gets matching layout params; attaching is a
    // separate addView that needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is add_comment, buttons_layout, cancel, done, header, comments_list, line; e.g. with
    // all but line present, id is R.id.line at the break and the message names it.
    missingId: {
      id = R.id.add_comment;
      CustomTextView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.comment_cancel_button;
      CustomButton commentCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (commentCancelButton == null) {
        break missingId;
      }

      id = R.id.comment_done_button;
      CustomButton commentDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (commentDoneButton == null) {
        break missingId;
      }

      id = R.id.comment_header;
      CustomTextView commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups produced non-null views.
      return new FragmentCommentsBinding((RelativeLayout) rootView, addComment, buttonsLayout,
          commentCancelButton, commentDoneButton, commentHeader, commentsList, line);
    }
    // Reached only by a break; the resource name makes the message say which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
