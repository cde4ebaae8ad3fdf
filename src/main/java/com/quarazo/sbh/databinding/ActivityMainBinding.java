/*
 * Binds layout activity_main, whose ConstraintLayout root holds a bottom tab bar, tab icons and
 * labels, an ad container, a loading overlay, an inner RelativeLayout with id root_view, and a
 * NoScrollViewPager. inflate creates the tree detached and calls bind. bind looks up all seventeen
 * ids in alphabetical order and throws a NullPointerException for the first one that is missing.
 * getRoot returns the ConstraintLayout, while the public field rootView is the inner
 * RelativeLayout.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.quarazo.sbh.customview.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the outer layout root that getRoot returns. It is stored under this name because the
   * public field rootView is already taken by the child with id root_view.
   */
  @NonNull
  private final ConstraintLayout rootConstraint;

  @NonNull
  public final LinearLayout bottomTab;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final FrameLayout mainGuanggaoFr;

  @NonNull
  public final RelativeLayout mainLoadingRel;

  @NonNull
  public final ImageView mainTabFenlei;

  @NonNull
  public final ImageView mainTabHome;

  @NonNull
  public final ImageView mainTabMe;

  @NonNull
  public final ImageView mainTabTongji;

  /**
   * This is the child view with id root_view, not the layout root. Code that wants the whole tree
   * must call getRoot instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabHomeLin;

  @NonNull
  public final LinearLayout tabMeLin;

  @NonNull
  public final LinearLayout tabTongjiLin;

  @NonNull
  public final LinearLayout tabVipLin;

  @NonNull
  public final TextView tongjiTv;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final TextView vipTv;

  @NonNull
  public final TextView wodeTv;

  /**
   * The parameter order here follows the field order, with rootConstraint first and then the views
   * alphabetically by id. bind passes its locals in the same order, so adding a view means
   * changing both places.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootConstraint,
      @NonNull LinearLayout bottomTab, @NonNull TextView homeTv,
      @NonNull FrameLayout mainGuanggaoFr, @NonNull RelativeLayout mainLoadingRel,
      @NonNull ImageView mainTabFenlei, @NonNull ImageView mainTabHome, @NonNull ImageView mainTabMe,
      @NonNull ImageView mainTabTongji, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabHomeLin, @NonNull LinearLayout tabMeLin,
      @NonNull LinearLayout tabTongjiLin, @NonNull LinearLayout tabVipLin,
      @NonNull TextView tongjiTv, @NonNull NoScrollViewPager viewpager, @NonNull TextView vipTv,
      @NonNull TextView wodeTv) {
    this.rootConstraint = rootConstraint;
    this.bottomTab = bottomTab;
    this.homeTv = homeTv;
    this.mainGuanggaoFr = mainGuanggaoFr;
    this.mainLoadingRel = mainLoadingRel;
    this.mainTabFenlei = mainTabFenlei;
    this.mainTabHome = mainTabHome;
    this.mainTabMe = mainTabMe;
    this.mainTabTongji = mainTabTongji;
    this.rootView = rootView;
    this.tabHomeLin = tabHomeLin;
    this.tabMeLin = tabMeLin;
    this.tabTongjiLin = tabTongjiLin;
    this.tabVipLin = tabVipLin;
    this.tongjiTv = tongjiTv;
    this.viewpager = viewpager;
    this.vipTv = vipTv;
    this.wodeTv = wodeTv;
  }

  /**
   * This returns the ConstraintLayout passed to bind, not the RelativeLayout stored in the public
   * rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraint;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. It is attached to parent below only when attachToParent is
    // true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen lookups writes id before checking for null, so the error after the
    // block names the first absent view. For example, if tab_me_lin is missing, the ten views
    // before it have been found, id is R.id.tab_me_lin, and the later views are never searched.
    missingId: {
      id = R.id.bottom_tab;
      LinearLayout bottomTab = rootView.findViewById(id);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.home_tv;
      TextView homeTv = rootView.findViewById(id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.main_guanggao_fr;
      FrameLayout mainGuanggaoFr = rootView.findViewById(id);
      if (mainGuanggaoFr == null) {
        break missingId;
      }

      id = R.id.main_loading_rel;
      RelativeLayout mainLoadingRel = rootView.findViewById(id);
      if (mainLoadingRel == null) {
        break missingId;
      }

      id = R.id.main_tab_fenlei;
      ImageView mainTabFenlei = rootView.findViewById(id);
      if (mainTabFenlei == null) {
        break missingId;
      }

      id = R.id.main_tab_home;
      ImageView mainTabHome = rootView.findViewById(id);
      if (mainTabHome == null) {
        break missingId;
      }

      id = R.id.main_tab_me;
      ImageView mainTabMe = rootView.findViewById(id);
      if (mainTabMe == null) {
        break missingId;
      }

      id = R.id.main_tab_tongji;
      ImageView mainTabTongji = rootView.findViewById(id);
      if (mainTabTongji == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local is named rootView1 because the method parameter already uses the name rootView.
      // It is passed to the constructor as the field rootView.
      RelativeLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tab_home_lin;
      LinearLayout tabHomeLin = rootView.findViewById(id);
      if (tabHomeLin == null) {
        break missingId;
      }

      id = R.id.tab_me_lin;
      LinearLayout tabMeLin = rootView.findViewById(id);
      if (tabMeLin == null) {
        break missingId;
      }

      id = R.id.tab_tongji_lin;
      LinearLayout tabTongjiLin = rootView.findViewById(id);
      if (tabTongjiLin == null) {
        break missingId;
      }

      id = R.id.tab_vip_lin;
      LinearLayout tabVipLin = rootView.findViewById(id);
      if (tabVipLin == null) {
        break missingId;
      }

      id = R.id.tongji_tv;
      TextView tongjiTv = rootView.findViewById(id);
      if (tongjiTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findViewById infers the NoScrollViewPager type from this assignment. If the view with this
      // id has another class, the assignment throws ClassCastException instead of hitting the null
      // check.
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vip_tv;
      TextView vipTv = rootView.findViewById(id);
      if (vipTv == null) {
        break missingId;
      }

      id = R.id.wode_tv;
      TextView wodeTv = rootView.findViewById(id);
      if (wodeTv == null) {
        break missingId;
      }

      // The cast requires activity_main to have a ConstraintLayout root. The original parameter,
      // not rootView1, becomes the value getRoot returns.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTab, homeTv,
          mainGuanggaoFr, mainLoadingRel, mainTabFenlei, mainTabHome, mainTabMe, mainTabTongji,
          rootView1, tabHomeLin, tabMeLin, tabTongjiLin, tabVipLin, tongjiTv, viewpager, vipTv,
          wodeTv);
    }
    // This is reached only by a break, with id holding the failing lookup. getResourceName turns
    // that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
