/*
 * Collects typed references to the views of the albumbrower_layout layout, which has a
 * RelativeLayout root. inflate produces the tree and passes it to bind, which finds the pager, the
 * tag text and the title container by id and stops at the first absent one. It then stores them
 * all through the private constructor, so each public field is final and non-null.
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
import com.quarazo.sbh.widget.ImageViewPager;

public final class AlbumbrowerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewPager albumViewpager;

  @NonNull
  public final TextView photoSelectTag;

  @NonNull
  public final RelativeLayout rlPhotoTitle;

  private AlbumbrowerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewPager albumViewpager, @NonNull TextView photoSelectTag,
      @NonNull RelativeLayout rlPhotoTitle) {
    this.rootView = rootView;
    this.albumViewpager = albumViewpager;
    this.photoSelectTag = photoSelectTag;
    this.rlPhotoTitle = rlPhotoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumbrowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumbrowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the new view itself; the parent only lends layout
    // params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.albumbrower_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumbrowerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if album_viewpager is absent it is reported even when the
      // other two are absent too.
      id = R.id.album_viewpager;
      ImageViewPager albumViewpager = rootView.findViewById(id);
      if (albumViewpager == null) {
        break missingId;
      }

      id = R.id.photo_select_tag;
      TextView photoSelectTag = rootView.findViewById(id);
      if (photoSelectTag == null) {
        break missingId;
      }

      id = R.id.rl_photo_title;
      RelativeLayout rlPhotoTitle = rootView.findViewById(id);
      if (rlPhotoTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new AlbumbrowerLayoutBinding((RelativeLayout) rootView, albumViewpager, photoSelectTag,
          rlPhotoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
