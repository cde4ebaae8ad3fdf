/*
 * Wraps a layout whose root is itself a ShapeTextView, so the binding has no child fields and
 * getRoot is the only way to reach the view. inflate creates the view and hands it to bind, which
 * only null-checks and casts it.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.quarazo.sbh.widget.shape.ShapeTextView;

public final class LayoutMyquestionTvBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  private LayoutMyquestionTvBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyquestionTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyquestionTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_myquestion_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyquestionTvBinding bind(@NonNull View rootView) {
    // No lookup runs on rootView here, and casting null succeeds, so without this check a null
    // argument would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShapeTextView.
    return new LayoutMyquestionTvBinding((ShapeTextView) rootView);
  }
}
