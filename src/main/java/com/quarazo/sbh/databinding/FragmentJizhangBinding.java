/*
 * Gives typed access to the fragment_jizhang layout: a LinearLayout root holding two
 * RecyclerViews, two ImageViews, two more LinearLayouts, a SmartRefreshLayout and a
 * ClassicsFooter. inflate builds the tree and passes its root to bind. bind runs eight ID lookups
 * in a fixed order and creates the binding only when every one succeeds. The fields are final, so
 * one instance stays tied to the tree it was built from.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public final class FragmentJizhangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rootLin;

  @NonNull
  public final ImageView shouruBt;

  @NonNull
  public final LinearLayout shouruNoneLin;

  @NonNull
  public final RecyclerView shouruRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView zhichuBt;

  @NonNull
  public final LinearLayout zhichuNoneLin;

  @NonNull
  public final RecyclerView zhichuRv;

  private FragmentJizhangBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter footer,
      @NonNull LinearLayout rootLin, @NonNull ImageView shouruBt,
      @NonNull LinearLayout shouruNoneLin, @NonNull RecyclerView shouruRv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView zhichuBt,
      @NonNull LinearLayout zhichuNoneLin, @NonNull RecyclerView zhichuRv) {
    this.rootView = rootView;
    this.footer = footer;
    this.rootLin = rootLin;
    this.shouruBt = shouruBt;
    this.shouruNoneLin = shouruNoneLin;
    this.shouruRv = shouruRv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.zhichuBt = zhichuBt;
    this.zhichuNoneLin = zhichuNoneLin;
    this.zhichuRv = zhichuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJizhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJizhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. If it were attached during inflation, the
    // inflater would return the parent, and bind would search for these IDs from that view.
    View root = inflater.inflate(R.layout.fragment_jizhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJizhangBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // footer is checked before the root is cast. A missing footer is therefore reported by its
      // ID even when the root is not a LinearLayout.
      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The cast happens only after footer is found. A root of the wrong type throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout rootLin = (LinearLayout) rootView;

      id = R.id.shouru_bt;
      ImageView shouruBt = rootView.findViewById(id);
      if (shouruBt == null) {
        break missingId;
      }

      id = R.id.shouru_none_lin;
      LinearLayout shouruNoneLin = rootView.findViewById(id);
      if (shouruNoneLin == null) {
        break missingId;
      }

      id = R.id.shouru_rv;
      // Example: if shouru_rv is absent, id still holds R.id.shouru_rv when the break runs. The
      // message names shouru_rv, and smartRefreshLayout and the later views are never searched
      // for.
      RecyclerView shouruRv = rootView.findViewById(id);
      if (shouruRv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.zhichu_bt;
      ImageView zhichuBt = rootView.findViewById(id);
      if (zhichuBt == null) {
        break missingId;
      }

      id = R.id.zhichu_none_lin;
      LinearLayout zhichuNoneLin = rootView.findViewById(id);
      if (zhichuNoneLin == null) {
        break missingId;
      }

      id = R.id.zhichu_rv;
      // A view found under an ID but of another class fails at the assignment with
      // ClassCastException, not through the missing-ID path.
      RecyclerView zhichuRv = rootView.findViewById(id);
      if (zhichuRv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Both RecyclerViews, both
      // ImageViews and both LinearLayouts share a type, so swapping a pair would still compile but
      // bind the wrong view.
      return new FragmentJizhangBinding((LinearLayout) rootView, footer, rootLin, shouruBt,
          shouruNoneLin, shouruRv, smartRefreshLayout, zhichuBt, zhichuNoneLin, zhichuRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
