/*
 * Binds layout activity_group_in, which has a RecyclerView and an included title bar under a
 * RelativeLayout root. inflate creates the tree detached and calls bind. bind looks up both ids,
 * wraps the title bar in IncludeTitleBarBinding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class ActivityGroupInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTitleBarBinding titleRel;

  private ActivityGroupInBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTitleBarBinding titleRel) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleRel = titleRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and is added to parent afterwards only if attachToParent is
    // true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_group_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerview is missing, the break happens while id still holds R.id.recyclerview, so the
    // title bar is never looked up.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_rel;
      View titleRel = rootView.findViewById(id);
      if (titleRel == null) {
        break missingId;
      }
      // The included title bar is bound into its own binding, so callers reach its children
      // through titleRel.
      IncludeTitleBarBinding binding_titleRel = IncludeTitleBarBinding.bind(titleRel);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityGroupInBinding((RelativeLayout) rootView, recyclerview, binding_titleRel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
