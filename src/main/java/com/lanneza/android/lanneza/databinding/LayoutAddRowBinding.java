/*
 * Binds layout_add_row, whose root is a RelativeLayout, to an EmojiEscapedEditText and three
 * CustomTextViews found by id. bind checks entered_row, row_cancel_button, row_done_button and
 * title in that order. It returns the binding only if all four exist, and otherwise throws with
 * the first missing id. Both inflate overloads create the view and finish through bind.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.CustomTextView;
import com.application.aware.safetylink.widgets.EmojiEscapedEditText;
import com.lanneza.android.lanneza.R;

/**
 * The fields are final and set once by the constructor that bind calls, so the references stay
 * tied to the view that was bound; a fresh inflate gives a fresh binding.
 */
public final class LayoutAddRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiEscapedEditText enteredRow;

  @NonNull
  public final CustomTextView rowCancelButton;

  @NonNull
  public final CustomTextView rowDoneButton;

  @NonNull
  public final CustomTextView title;

  private LayoutAddRowBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiEscapedEditText enteredRow, @NonNull CustomTextView rowCancelButton,
      @NonNull CustomTextView rowDoneButton, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.enteredRow = enteredRow;
    this.rowCancelButton = rowCancelButton;
    this.rowDoneButton = rowDoneButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than a plain View, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static LayoutAddRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent contributes only layout params.
    // A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_add_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: with entered_row present but row_cancel_button absent, the block breaks on the
    // second lookup and the error names row_cancel_button; row_done_button and title are never
    // searched.
    missingId: {
      id = R.id.entered_row;
      EmojiEscapedEditText enteredRow = ViewBindings.findChildViewById(rootView, id);
      if (enteredRow == null) {
        break missingId;
      }

      id = R.id.row_cancel_button;
      CustomTextView rowCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (rowCancelButton == null) {
        break missingId;
      }

      id = R.id.row_done_button;
      CustomTextView rowDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (rowDoneButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutAddRowBinding((RelativeLayout) rootView, enteredRow, rowCancelButton,
          rowDoneButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
