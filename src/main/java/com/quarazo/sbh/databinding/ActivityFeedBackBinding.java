/*
 * Gives typed access to the views of layout activity_feed_back: three ShapeEditText inputs, a
 * ShapeTextView button and an included title bar. inflate always inflates without attaching and
 * then calls bind. bind checks the ids one by one, in alphabetical order, and stops at the first
 * absent one, throwing a NullPointerException with that resource's name. Otherwise it returns an
 * instance that keeps the RelativeLayout root for getRoot.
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
import com.quarazo.sbh.widget.shape.ShapeEditText;
import com.quarazo.sbh.widget.shape.ShapeTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView commitBt;

  @NonNull
  public final ShapeEditText jianyaoEt;

  @NonNull
  public final ShapeEditText phoneEt;

  @NonNull
  public final IncludeTitleBarBinding titleRel;

  @NonNull
  public final ShapeEditText xiangxiEt;

  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView commitBt, @NonNull ShapeEditText jianyaoEt,
      @NonNull ShapeEditText phoneEt, @NonNull IncludeTitleBarBinding titleRel,
      @NonNull ShapeEditText xiangxiEt) {
    this.rootView = rootView;
    this.commitBt = commitBt;
    this.jianyaoEt = jianyaoEt;
    this.phoneEt = phoneEt;
    this.titleRel = titleRel;
    this.xiangxiEt = xiangxiEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here; adding to parent happens below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still names the view that was not found.
    // The code after this block depends on that.
    missingId: {
      id = R.id.commit_bt;
      ShapeTextView commitBt = rootView.findViewById(id);
      if (commitBt == null) {
        break missingId;
      }

      id = R.id.jianyao_et;
      ShapeEditText jianyaoEt = rootView.findViewById(id);
      if (jianyaoEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      ShapeEditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.title_rel;
      View titleRel = rootView.findViewById(id);
      if (titleRel == null) {
        break missingId;
      }
      // The title bar is bound here, before xiangxi_et is checked. If xiangxi_et is then missing,
      // this binding is built and then dropped when the exception is thrown.
      IncludeTitleBarBinding binding_titleRel = IncludeTitleBarBinding.bind(titleRel);

      id = R.id.xiangxi_et;
      ShapeEditText xiangxiEt = rootView.findViewById(id);
      if (xiangxiEt == null) {
        break missingId;
      }

      // The cast assumes activity_feed_back has a RelativeLayout root.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, commitBt, jianyaoEt, phoneEt,
          binding_titleRel, xiangxiEt);
    }
    // This is reached only by a break. It converts the failing id into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
