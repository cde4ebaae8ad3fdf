/*
 * Gives typed access to the fragment_me layout: a LinearLayout root with ten required children,
 * six RelativeLayouts, two ImageViews, a TextView and a FrameLayout. inflate builds the tree and
 * bind looks up all ten by ID before calling the private constructor. The root has no public field
 * of its own, so callers reach it only through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The only reference to the layout root in this binding; no public field refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutmeRel;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView meNameTv;

  /**
   * Typed as FrameLayout, so the view under R.id.me_top_rel must be a FrameLayout or a subclass of
   * one, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout meTopRel;

  @NonNull
  public final RelativeLayout pingfenRel;

  @NonNull
  public final ImageView setupBt;

  @NonNull
  public final RelativeLayout tousuRel;

  @NonNull
  public final RelativeLayout versionRel;

  @NonNull
  public final RelativeLayout xieyiRel;

  @NonNull
  public final RelativeLayout zhengceRel;

  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutmeRel,
      @NonNull ImageView ivHead, @NonNull TextView meNameTv, @NonNull FrameLayout meTopRel,
      @NonNull RelativeLayout pingfenRel, @NonNull ImageView setupBt,
      @NonNull RelativeLayout tousuRel, @NonNull RelativeLayout versionRel,
      @NonNull RelativeLayout xieyiRel, @NonNull RelativeLayout zhengceRel) {
    this.rootView = rootView;
    this.aboutmeRel = aboutmeRel;
    this.ivHead = ivHead;
    this.meNameTv = meNameTv;
    this.meTopRel = meTopRel;
    this.pingfenRel = pingfenRel;
    this.setupBt = setupBt;
    this.tousuRel = tousuRel;
    this.versionRel = versionRel;
    this.xieyiRel = xieyiRel;
    this.zhengceRel = zhengceRel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes give no LayoutParams, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aboutme_rel;
      RelativeLayout aboutmeRel = rootView.findViewById(id);
      if (aboutmeRel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.me_name_tv;
      TextView meNameTv = rootView.findViewById(id);
      if (meNameTv == null) {
        break missingId;
      }

      id = R.id.me_top_rel;
      FrameLayout meTopRel = rootView.findViewById(id);
      if (meTopRel == null) {
        break missingId;
      }

      id = R.id.pingfen_rel;
      RelativeLayout pingfenRel = rootView.findViewById(id);
      if (pingfenRel == null) {
        break missingId;
      }

      // Example: if the first five views exist but setup_bt does not, the break leaves id at
      // R.id.setup_bt. tousu_rel through zhengce_rel are never searched for.
      id = R.id.setup_bt;
      ImageView setupBt = rootView.findViewById(id);
      if (setupBt == null) {
        break missingId;
      }

      id = R.id.tousu_rel;
      RelativeLayout tousuRel = rootView.findViewById(id);
      if (tousuRel == null) {
        break missingId;
      }

      id = R.id.version_rel;
      RelativeLayout versionRel = rootView.findViewById(id);
      if (versionRel == null) {
        break missingId;
      }

      id = R.id.xieyi_rel;
      RelativeLayout xieyiRel = rootView.findViewById(id);
      if (xieyiRel == null) {
        break missingId;
      }

      id = R.id.zhengce_rel;
      RelativeLayout zhengceRel = rootView.findViewById(id);
      if (zhengceRel == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // only after all ten lookups succeed.
      return new FragmentMeBinding((LinearLayout) rootView, aboutmeRel, ivHead, meNameTv, meTopRel,
          pingfenRel, setupBt, tousuRel, versionRel, xieyiRel, zhengceRel);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.quarazo.sbh:id/setup_bt".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; every field of any instance
    // refers to a found view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
