/*
 * Binds tab_fragment_journey, a LinearLayout root holding a WebView, a RecyclerView, a
 * FrameLayout, a ColoredProgressBar, back and refresh icons, two text views, and two LinearLayouts
 * named empty and navigationLayout. inflate builds the tree and passes it to bind. bind makes ten
 * lookups in a fixed order and returns a binding only when all succeed; otherwise it throws with
 * the missing view's resource name. The fields are final and never change after construction.
 */
package com.lanneza.android.lanneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.aware.safetylink.widgets.ColoredProgressBar;
import com.application.aware.safetylink.widgets.CustomTextView;
import com.lanneza.android.lanneza.R;

public final class TabFragmentJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrowIcon;

  @NonNull
  public final CustomTextView descriptionTextview;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final CustomTextView emptyText;

  @NonNull
  public final WebView journeyUrlWebView;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final ColoredProgressBar progressBar;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RecyclerView urlsList;

  @NonNull
  public final FrameLayout urlsListView;

  /**
   * Eleven views go in, the root plus ten children, and only bind calls this once every child is
   * non-null.
   */
  private TabFragmentJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrowIcon, @NonNull CustomTextView descriptionTextview,
      @NonNull LinearLayout empty, @NonNull CustomTextView emptyText,
      @NonNull WebView journeyUrlWebView, @NonNull LinearLayout navigationLayout,
      @NonNull ColoredProgressBar progressBar, @NonNull ImageView refreshIcon,
      @NonNull RecyclerView urlsList, @NonNull FrameLayout urlsListView) {
    this.rootView = rootView;
    this.backArrowIcon = backArrowIcon;
    this.descriptionTextview = descriptionTextview;
    this.empty = empty;
    this.emptyText = emptyText;
    this.journeyUrlWebView = journeyUrlWebView;
    this.navigationLayout = navigationLayout;
    this.progressBar = progressBar;
    this.refreshIcon = refreshIcon;
    this.urlsList = urlsList;
    this.urlsListView = urlsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's LinearLayout root instead of the
    // parent. bind needs that root for its cast, and addView attaches it only when requested.
    View root = inflater.inflate(R.layout.tab_fragment_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentJourneyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on failure id names the view that was missing. If urls_list is
    // found but urls_list_view is not, nine lookups succeed and the message names urls_list_view.
    // The lookups start at the root, so they do not check how these views are nested among
    // themselves.
    missingId: {
      id = R.id.back_arrow_icon;
      ImageView backArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIcon == null) {
        break missingId;
      }

      id = R.id.description_textview;
      CustomTextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_text;
      CustomTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.journey_url_web_view;
      WebView journeyUrlWebView = ViewBindings.findChildViewById(rootView, id);
      if (journeyUrlWebView == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColoredProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.urls_list;
      RecyclerView urlsList = ViewBindings.findChildViewById(rootView, id);
      if (urlsList == null) {
        break missingId;
      }

      id = R.id.urls_list_view;
      FrameLayout urlsListView = ViewBindings.findChildViewById(rootView, id);
      if (urlsListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new TabFragmentJourneyBinding((LinearLayout) rootView, backArrowIcon,
          descriptionTextview, empty, emptyText, journeyUrlWebView, navigationLayout, progressBar,
          refreshIcon, urlsList, urlsListView);
    }
    // Reached only by a break, so exactly one missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
