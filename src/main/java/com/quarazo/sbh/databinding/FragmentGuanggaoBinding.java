/*
 * Gives typed access to the fragment_guanggao layout, a RelativeLayout root with one required
 * LinearLayout child. inflate builds the tree, bind checks for the child and casts the root, and
 * the private constructor stores the three references.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class FragmentGuanggaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ggTipLin;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rootRel;

  private FragmentGuanggaoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ggTipLin, @NonNull RelativeLayout rootRel) {
    this.rootView = rootView;
    this.ggTipLin = ggTipLin;
    this.rootRel = rootRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuanggaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuanggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always receives the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_guanggao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuanggaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gg_tip_lin;
      LinearLayout ggTipLin = rootView.findViewById(id);
      if (ggTipLin == null) {
        break missingId;
      }

      // The cast comes after the gg_tip_lin lookup. If that child is missing, the missing-ID
      // exception is reported even when the root is not a RelativeLayout.
      RelativeLayout rootRel = (RelativeLayout) rootView;

      return new FragmentGuanggaoBinding((RelativeLayout) rootView, ggTipLin, rootRel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
