/*
 * Gives typed access to the views of the dialog_xieyi layout. Both inflate methods build the view
 * tree and pass its root to bind, which finds each required child by ID and hands them all to the
 * private constructor. An instance only holds final references, so callers use the child fields
 * directly and add getRoot() to a window or container.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class DialogXieyiBinding implements ViewBinding {
  /**
   * The root of the bound tree: the view given to bind, cast to RelativeLayout. getRoot returns
   * this same object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout baseDialogRoot;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout counttv;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView queding;

  @NonNull
  public final TextView titletv;

  private DialogXieyiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseDialogRoot, @NonNull TextView cancle,
      @NonNull TextView contentTv, @NonNull LinearLayout counttv, @NonNull View line1,
      @NonNull TextView queding, @NonNull TextView titletv) {
    this.rootView = rootView;
    this.baseDialogRoot = baseDialogRoot;
    this.cancle = cancle;
    this.contentTv = contentTv;
    this.counttv = counttv;
    this.line1 = line1;
    this.queding = queding;
    this.titletv = titletv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams, and the returned
    // view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater builds matching LayoutParams without
    // attaching. With true it would return the parent, and bind would search from the wrong root.
    View root = inflater.inflate(R.layout.dialog_xieyi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXieyiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout baseDialogRoot = (RelativeLayout) rootView;

      id = R.id.cancle;
      TextView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.counttv;
      LinearLayout counttv = rootView.findViewById(id);
      if (counttv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.queding;
      TextView queding = rootView.findViewById(id);
      if (queding == null) {
        break missingId;
      }

      id = R.id.titletv;
      TextView titletv = rootView.findViewById(id);
      if (titletv == null) {
        break missingId;
      }

      return new DialogXieyiBinding((RelativeLayout) rootView, baseDialogRoot, cancle, contentTv,
          counttv, line1, queding, titletv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
