/*
 * Binds the layout_over_time tree: four TextViews named for day, hour, min and second, a VIP
 * ImageView, a nested LinearLayout and a tip TextView, all under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind looks up the seven children in a fixed order and
 * throws on the first one it cannot find, so a returned binding has every field set.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class LayoutOverTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final LinearLayout vipTimeLin;

  @NonNull
  public final TextView vipTip;

  private LayoutOverTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTv,
      @NonNull TextView hourTv, @NonNull TextView minTv, @NonNull TextView secondTv,
      @NonNull ImageView vipImg, @NonNull LinearLayout vipTimeLin, @NonNull TextView vipTip) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.hourTv = hourTv;
    this.minTv = minTv;
    this.secondTv = secondTv;
    this.vipImg = vipImg;
    this.vipTimeLin = vipTimeLin;
    this.vipTip = vipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_over_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverTimeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each break jumps past the return to the throw, with id still set to the lookup that failed.
    // For example, if the four time TextViews are found but vip_img is missing, id is R.id.vip_img
    // at the break and the message names it. vip_time_lin and vip_tip are then never checked.
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = rootView.findViewById(id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = rootView.findViewById(id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = rootView.findViewById(id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_time_lin;
      // The result is cast to LinearLayout at assignment, so a view with this id of a different
      // type throws ClassCastException instead of reaching the null check.
      LinearLayout vipTimeLin = rootView.findViewById(id);
      if (vipTimeLin == null) {
        break missingId;
      }

      id = R.id.vip_tip;
      TextView vipTip = rootView.findViewById(id);
      if (vipTip == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // seven lookups have passed.
      return new LayoutOverTimeBinding((LinearLayout) rootView, dayTv, hourTv, minTv, secondTv,
          vipImg, vipTimeLin, vipTip);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
