/*
 * Wraps the layout_selecttime_popu tree and has the same shape as LayoutDateDialogBinding: a
 * LinearLayout root and one required TimeSelector child. Both inflate overloads build the tree and
 * pass it to bind. bind finds the child or throws, so a returned binding never holds a null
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

public final class LayoutSelecttimePopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeSelector timeSelect;

  private LayoutSelecttimePopuBinding(@NonNull LinearLayout rootView,
      @NonNull TimeSelector timeSelect) {
    this.rootView = rootView;
    this.timeSelect = timeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelecttimePopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelecttimePopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent can still supply layout parameters; the
    // addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selecttime_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelecttimePopuBinding bind(@NonNull View rootView) {
    // The lookup covers the whole subtree. A view with this id that is not a TimeSelector fails
    // with ClassCastException at assignment, and a missing one falls into the throw below.
    TimeSelector timeSelect = rootView.findViewById(R.id.time_select);
    if (timeSelect == null) {
      String missingId = rootView.getResources().getResourceName(R.id.time_select);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root of the passed tree must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutSelecttimePopuBinding((LinearLayout) rootView, timeSelect);
  }
}
