/*
 * Binds message_view: a root LinearLayout with an expand indicator image, two CustomTextViews and
 * an ExpandableTextView found by id. bind searches expand_indicator, from, text and time in that
 * order and throws naming the first one missing. The root doubles as messageGroupItem, and inflate
 * creates the view and then runs bind.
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

import com.application.aware.safetylink.widgets.CustomTextView;
import com.application.aware.safetylink.widgets.ExpandableTextView;
import com.lanneza.android.lanneza.R;

public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final CustomTextView from;

  /**
   * Not a separate view: bind sets it to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout messageGroupItem;

  @NonNull
  public final ExpandableTextView text;

  @NonNull
  public final CustomTextView time;

  private MessageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandIndicator,
      @NonNull CustomTextView from, @NonNull LinearLayout messageGroupItem,
      @NonNull ExpandableTextView text, @NonNull CustomTextView time) {
    this.rootView = rootView;
    this.expandIndicator = expandIndicator;
    this.from = from;
    this.messageGroupItem = messageGroupItem;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params. When attachToParent is true,
    // addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.expand_indicator;
      ImageView expandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.id.from;
      CustomTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no lookup or break happens for it, and id
      // keeps the value R.id.from from the previous step.
      LinearLayout messageGroupItem = (LinearLayout) rootView;

      // Example: if from is found and text is missing, the block breaks here and the error names
      // text; time is never searched.
      id = R.id.text;
      ExpandableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      CustomTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new MessageViewBinding((LinearLayout) rootView, expandIndicator, from,
          messageGroupItem, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
