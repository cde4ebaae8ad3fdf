/*
 * Binds layout activity_setup, which has two clickable RelativeLayout rows and an included title
 * bar under a RelativeLayout root. inflate builds the tree detached and calls bind. bind finds
 * each child by id, wraps the title bar in IncludeTitleBarBinding, and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout setupLoginoutRel;

  @NonNull
  public final RelativeLayout setupZhuxiaoRel;

  @NonNull
  public final IncludeTitleBarBinding titleRel;

  private ActivitySetupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout setupLoginoutRel, @NonNull RelativeLayout setupZhuxiaoRel,
      @NonNull IncludeTitleBarBinding titleRel) {
    this.rootView = rootView;
    this.setupLoginoutRel = setupLoginoutRel;
    this.setupZhuxiaoRel = setupZhuxiaoRel;
    this.titleRel = titleRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the tree parent's layout params without adding it.
    // The addView below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    int id;
    // The two rows are checked first and the title bar last. If setup_loginout_rel is missing, id
    // stays R.id.setup_loginout_rel and no other lookup runs.
    missingId: {
      id = R.id.setup_loginout_rel;
      RelativeLayout setupLoginoutRel = rootView.findViewById(id);
      if (setupLoginoutRel == null) {
        break missingId;
      }

      id = R.id.setup_zhuxiao_rel;
      RelativeLayout setupZhuxiaoRel = rootView.findViewById(id);
      if (setupZhuxiaoRel == null) {
        break missingId;
      }

      id = R.id.title_rel;
      View titleRel = rootView.findViewById(id);
      if (titleRel == null) {
        break missingId;
      }
      // The title bar comes from an included layout, so it is bound into IncludeTitleBarBinding,
      // and any failure while binding its children comes from that call.
      IncludeTitleBarBinding binding_titleRel = IncludeTitleBarBinding.bind(titleRel);

      // The cast requires activity_setup to have a RelativeLayout root; that root is what getRoot
      // returns.
      return new ActivitySetupBinding((RelativeLayout) rootView, setupLoginoutRel, setupZhuxiaoRel,
          binding_titleRel);
    }
    // This runs only after a break. It reports the resource name of the id that failed, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
