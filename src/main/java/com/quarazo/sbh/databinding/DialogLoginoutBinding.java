/*
 * Binds the dialog_loginout layout, whose root is a ShapeLinearLayout, to typed fields for its
 * title, content text and two ShapeTextView buttons. inflate builds the tree and calls bind, which
 * looks up the four children in a fixed order. The first one not found aborts with a
 * NullPointerException naming its resource, so a binding is only returned when all four exist.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.quarazo.sbh.widget.shape.ShapeLinearLayout;
import com.quarazo.sbh.widget.shape.ShapeTextView;

public final class DialogLoginoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ShapeTextView okBt;

  @NonNull
  public final ShapeTextView quxiaoBt;

  private DialogLoginoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull ShapeTextView okBt,
      @NonNull ShapeTextView quxiaoBt) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.okBt = okBt;
    this.quxiaoBt = quxiaoBt;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is the dialog root rather than the
    // parent; addView does any attaching.
    View root = inflater.inflate(R.layout.dialog_loginout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialog_content is checked before dialog_title, so if both were absent the message would
      // name dialog_content.
      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      ShapeTextView okBt = rootView.findViewById(id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.quxiao_bt;
      ShapeTextView quxiaoBt = rootView.findViewById(id);
      if (quxiaoBt == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, matching getRoot's return type, or this cast throws
      // ClassCastException.
      return new DialogLoginoutBinding((ShapeLinearLayout) rootView, dialogContent, dialogTitle,
          okBt, quxiaoBt);
    }
    // id still holds the failed lookup at this point, because every assignment comes before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
