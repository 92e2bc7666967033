/*
 * Binds the item_journey_url layout, a RelativeLayout root holding an ImageView and a TextView.
 * bind looks up completed_mark and url_description by id. It reuses the root itself as
 * itemJourney, so getRoot() and itemJourney are the same object. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanneza.android.lanneza.R;

public final class ItemJourneyUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView completedMark;

  /**
   * The same reference as rootView; no child lookup backs it, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout itemJourney;

  @NonNull
  public final TextView urlDescription;

  private ItemJourneyUrlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView completedMark,
      @NonNull RelativeLayout itemJourney, @NonNull TextView urlDescription) {
    this.rootView = rootView;
    this.completedMark = completedMark;
    this.itemJourney = itemJourney;
    this.urlDescription = urlDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_journey_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyUrlBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.completed_mark;
      ImageView completedMark = ViewBindings.findChildViewById(rootView, id);
      if (completedMark == null) {
        break missingId;
      }

      // No lookup happens here, so id stays at R.id.completed_mark for now. A later failure still
      // reports url_description, because id is reassigned before that check.
      RelativeLayout itemJourney = (RelativeLayout) rootView;

      id = R.id.url_description;
      TextView urlDescription = ViewBindings.findChildViewById(rootView, id);
      if (urlDescription == null) {
        break missingId;
      }

      // The cast of itemJourney above already required a RelativeLayout, so this cast cannot fail
      // on its own.
      return new ItemJourneyUrlBinding((RelativeLayout) rootView, completedMark, itemJourney,
          urlDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
