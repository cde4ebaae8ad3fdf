/*
 * Wraps a layout whose root is a NavigationView and exposes that one view twice: through getRoot
 * and through the public drawer field, which hold the same object. inflate creates the view and
 * may attach it. bind null-checks and casts it, without any child lookup.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.quarazo.sbh.R;

public final class LayoutNavigationBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavigationView drawer;

  private LayoutNavigationBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView drawer) {
    this.rootView = rootView;
    this.drawer = drawer;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not the inflater, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationBinding bind(@NonNull View rootView) {
    // Without this check, both casts below would let null through and build a binding whose root
    // and drawer are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // drawer is the root itself, not a looked-up child, so there is no missing-view error path; an
    // argument that is not a NavigationView fails with ClassCastException.
    NavigationView drawer = (NavigationView) rootView;

    return new LayoutNavigationBinding((NavigationView) rootView, drawer);
  }
}
