/*
 * Gives typed access to the views of the activity_view_page_image layout: inflate builds the tree,
 * bind checks and collects each child by id, and the private constructor stores them in final
 * fields. rlImagebrowse is taken from the root itself rather than looked up, so it and getRoot
 * return the same object.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.quarazo.sbh.widget.swip.HackyViewPager;
import com.quarazo.sbh.widget.swip.SwipeBackLayout;

public final class ActivityViewPageImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final TextView pageWenzi;

  @NonNull
  public final RelativeLayout rlImagebrowse;

  @NonNull
  public final SwipeBackLayout swipeLayout;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityViewPageImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pageText, @NonNull TextView pageWenzi,
      @NonNull RelativeLayout rlImagebrowse, @NonNull SwipeBackLayout swipeLayout,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.pageText = pageText;
    this.pageWenzi = pageWenzi;
    this.rlImagebrowse = rlImagebrowse;
    this.swipeLayout = swipeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the new root and not the parent;
    // attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.activity_view_page_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPageImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_text;
      TextView pageText = rootView.findViewById(id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.page_wenzi;
      TextView pageWenzi = rootView.findViewById(id);
      if (pageWenzi == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, so this step is never the one named as
      // missing. A root that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout rlImagebrowse = (RelativeLayout) rootView;

      id = R.id.swipe_layout;
      SwipeBackLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // If both swipe_layout and view_pager were absent, only swipe_layout would be named, because
      // the first null lookup breaks out of the block.
      id = R.id.view_pager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityViewPageImageBinding((RelativeLayout) rootView, pageText, pageWenzi,
          rlImagebrowse, swipeLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
