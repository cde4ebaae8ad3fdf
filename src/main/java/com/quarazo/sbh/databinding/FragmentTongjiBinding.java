/*
 * Gives typed access to the fragment_tongji layout: a LinearLayout root with four required
 * TextViews and a SmartRefreshLayout. inflate builds the tree and bind looks up the five children
 * by ID, casts the root and stores everything in final fields. Callers reach the views through
 * those fields or the root through getRoot.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTongjiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTimeTv;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rootLin;

  @NonNull
  public final TextView shouruAmountTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView zhichuAmountTv;

  private FragmentTongjiBinding(@NonNull LinearLayout rootView, @NonNull TextView endTimeTv,
      @NonNull LinearLayout rootLin, @NonNull TextView shouruAmountTv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView startTimeTv,
      @NonNull TextView zhichuAmountTv) {
    this.rootView = rootView;
    this.endTimeTv = endTimeTv;
    this.rootLin = rootLin;
    this.shouruAmountTv = shouruAmountTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startTimeTv = startTimeTv;
    this.zhichuAmountTv = zhichuAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTongjiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams come from a container, and the caller sets them when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTongjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tongji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTongjiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      // The cast comes after end_time_tv is found. A root of another type that also lacks
      // end_time_tv reports the missing ID; otherwise it throws ClassCastException here.
      LinearLayout rootLin = (LinearLayout) rootView;

      id = R.id.shouru_amount_tv;
      TextView shouruAmountTv = rootView.findViewById(id);
      if (shouruAmountTv == null) {
        break missingId;
      }

      // R.id.smartRefreshLayout is also looked up by the fragment_jizhang binding. Each bind
      // searches only the root it is given, so the two layouts' views never mix.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.zhichu_amount_tv;
      TextView zhichuAmountTv = rootView.findViewById(id);
      if (zhichuAmountTv == null) {
        break missingId;
      }

      // The four TextViews share a type, so putting them in the wrong constructor position would
      // compile but bind each field to the wrong view.
      return new FragmentTongjiBinding((LinearLayout) rootView, endTimeTv, rootLin, shouruAmountTv,
          smartRefreshLayout, startTimeTv, zhichuAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
