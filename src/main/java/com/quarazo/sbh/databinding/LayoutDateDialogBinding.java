/*
 * Wraps the layout_date_dialog view tree so callers get its LinearLayout root and its one required
 * TimeSelector child as typed fields. Both inflate overloads build the tree and pass it to bind.
 * bind looks up the child once and throws if it is absent, so no binding object exists with a null
 * timeSelect.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.quarazo.sbh.widget.TimeSelector;

public final class LayoutDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeSelector timeSelect;

  private LayoutDateDialogBinding(@NonNull LinearLayout rootView, @NonNull TimeSelector timeSelect) {
    this.rootView = rootView;
    this.timeSelect = timeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent can still supply
    // layout parameters; the addView below attaches only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateDialogBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree under rootView, and the cast in the return line
    // needs rootView itself to be a LinearLayout, or it throws ClassCastException.
    TimeSelector timeSelect = rootView.findViewById(R.id.time_select);
    if (timeSelect == null) {
      String missingId = rootView.getResources().getResourceName(R.id.time_select);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutDateDialogBinding((LinearLayout) rootView, timeSelect);
  }
}
