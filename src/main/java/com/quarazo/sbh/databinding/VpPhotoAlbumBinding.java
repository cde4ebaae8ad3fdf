/*
 * Binds the vp_photo_album tree: a RelativeLayout root holding a PhotoView and a
 * SubsamplingScaleImageView, both required. inflate creates the tree, may attach it, and passes it
 * to bind. bind looks up the two image views in order and throws on the first one missing, so a
 * returned binding always has both fields set.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quarazo.sbh.R;

public final class VpPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final SubsamplingScaleImageView ivImageLarge;

  private VpPhotoAlbumBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView ivImage,
      @NonNull SubsamplingScaleImageView ivImageLarge) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageLarge = ivImageLarge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does so only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vp_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpPhotoAlbumBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // With two lookups there are two exits. If iv_image is missing, the break leaves id at
    // R.id.iv_image and iv_image_large is never looked up. If only iv_image_large is missing, id
    // is R.id.iv_image_large and the PhotoView already found is dropped.
    missingId: {
      id = R.id.iv_image;
      PhotoView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_large;
      SubsamplingScaleImageView ivImageLarge = rootView.findViewById(id);
      if (ivImageLarge == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView itself is a RelativeLayout.
      return new VpPhotoAlbumBinding((RelativeLayout) rootView, ivImage, ivImageLarge);
    }
    // The id is turned into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
