/*
 * Gives typed access to the views of the dialog_updateapp layout: a RelativeLayout root holding
 * four text views, two LinearLayouts, a RelativeLayout, a HorizontalProgressBarWithNumber and a
 * ShapeTextView. The inflate overloads build the tree and hand it to bind. bind runs nine lookups
 * in a fixed order, stops at the first child that is absent and reports it by resource name. Only
 * when all nine exist does the private constructor store them in final fields, so no field is null
 * on a returned binding.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.quarazo.sbh.widget.HorizontalProgressBarWithNumber;
import com.quarazo.sbh.widget.shape.ShapeTextView;

public final class DialogUpdateappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView banben1;

  @NonNull
  public final TextView banbenMiaoshu;

  @NonNull
  public final LinearLayout banbenMiaoshuLin;

  @NonNull
  public final TextView banbenName;

  @NonNull
  public final RelativeLayout downloadJinduRel;

  @NonNull
  public final TextView downloadNumTv;

  @NonNull
  public final LinearLayout gonggaoBgImgRel;

  @NonNull
  public final HorizontalProgressBarWithNumber idProgressbar01;

  /**
   * 更新
   */
  @NonNull
  public final ShapeTextView imgGengxin;

  private DialogUpdateappBinding(@NonNull RelativeLayout rootView, @NonNull TextView banben1,
      @NonNull TextView banbenMiaoshu, @NonNull LinearLayout banbenMiaoshuLin,
      @NonNull TextView banbenName, @NonNull RelativeLayout downloadJinduRel,
      @NonNull TextView downloadNumTv, @NonNull LinearLayout gonggaoBgImgRel,
      @NonNull HorizontalProgressBarWithNumber idProgressbar01,
      @NonNull ShapeTextView imgGengxin) {
    this.rootView = rootView;
    this.banben1 = banben1;
    this.banbenMiaoshu = banbenMiaoshu;
    this.banbenMiaoshuLin = banbenMiaoshuLin;
    this.banbenName = banbenName;
    this.downloadJinduRel = downloadJinduRel;
    this.downloadNumTv = downloadNumTv;
    this.gonggaoBgImgRel = gonggaoBgImgRel;
    this.idProgressbar01 = idProgressbar01;
    this.imgGengxin = imgGengxin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateappBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the inflated view rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_updateapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateappBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup across nine checks run in order. If banben_name and img_gengxin
    // were both absent, the message would name banben_name, the fourth check, and img_gengxin
    // would never be searched.
    int id;
    missingId: {
      id = R.id.banben1;
      TextView banben1 = rootView.findViewById(id);
      if (banben1 == null) {
        break missingId;
      }

      id = R.id.banben_miaoshu;
      TextView banbenMiaoshu = rootView.findViewById(id);
      if (banbenMiaoshu == null) {
        break missingId;
      }

      id = R.id.banben_miaoshu_lin;
      LinearLayout banbenMiaoshuLin = rootView.findViewById(id);
      if (banbenMiaoshuLin == null) {
        break missingId;
      }

      id = R.id.banben_name;
      TextView banbenName = rootView.findViewById(id);
      if (banbenName == null) {
        break missingId;
      }

      id = R.id.download_jindu_rel;
      RelativeLayout downloadJinduRel = rootView.findViewById(id);
      if (downloadJinduRel == null) {
        break missingId;
      }

      id = R.id.download_num_tv;
      TextView downloadNumTv = rootView.findViewById(id);
      if (downloadNumTv == null) {
        break missingId;
      }

      id = R.id.gonggao_bg_img_rel;
      LinearLayout gonggaoBgImgRel = rootView.findViewById(id);
      if (gonggaoBgImgRel == null) {
        break missingId;
      }

      id = R.id.id_progressbar01;
      HorizontalProgressBarWithNumber idProgressbar01 = rootView.findViewById(id);
      if (idProgressbar01 == null) {
        break missingId;
      }

      id = R.id.img_gengxin;
      ShapeTextView imgGengxin = rootView.findViewById(id);
      if (imgGengxin == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; otherwise ClassCastException is thrown here
      // instead of the missing-id error.
      return new DialogUpdateappBinding((RelativeLayout) rootView, banben1, banbenMiaoshu,
          banbenMiaoshuLin, banbenName, downloadJinduRel, downloadNumTv, gonggaoBgImgRel,
          idProgressbar01, imgGengxin);
    }
    // getResourceName resolves the failed id to its package:type/entry name; if the id is unknown
    // to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
