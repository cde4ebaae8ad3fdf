/*
 * Keeps typed references to the views of the activity_spend layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the tree and pass its root to bind, which
 * is the one place that finds each child by id. bind stops at the first absent child and otherwise
 * hands every reference to the private constructor. The title bar child is kept as its own
 * IncludeTitleBarBinding instead of a raw view.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;
import com.quarazo.sbh.widget.shape.ShapeEditText;
import com.quarazo.sbh.widget.shape.ShapeTextView;

public final class ActivitySpendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountEt;

  @NonNull
  public final ShapeTextView commitBt;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ShapeEditText didianEt;

  @NonNull
  public final TextView didianTv;

  @NonNull
  public final TextView jineTv;

  @NonNull
  public final ShapeEditText leixingEt;

  @NonNull
  public final TextView leixingTv;

  /**
   * Built from the view found under title_rel, so the title bar's children are reached through
   * this nested binding rather than through fields here.
   */
  @NonNull
  public final IncludeTitleBarBinding titleRel;

  private ActivitySpendBinding(@NonNull LinearLayout rootView, @NonNull EditText amountEt,
      @NonNull ShapeTextView commitBt, @NonNull TextView dateTv, @NonNull ShapeEditText didianEt,
      @NonNull TextView didianTv, @NonNull TextView jineTv, @NonNull ShapeEditText leixingEt,
      @NonNull TextView leixingTv, @NonNull IncludeTitleBarBinding titleRel) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.commitBt = commitBt;
    this.dateTv = dateTv;
    this.didianEt = didianEt;
    this.didianTv = didianTv;
    this.jineTv = jineTv;
    this.leixingEt = leixingEt;
    this.leixingTv = leixingTv;
    this.titleRel = titleRel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the new view. The parent here only supplies layout params, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_spend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that came back
    // null. Checks run top to bottom, so if both date_tv and jine_tv were absent only date_tv
    // would be reported.
    int id;
    missingId: {
      id = R.id.amount_et;
      EditText amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.commit_bt;
      ShapeTextView commitBt = rootView.findViewById(id);
      if (commitBt == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.didian_et;
      ShapeEditText didianEt = rootView.findViewById(id);
      if (didianEt == null) {
        break missingId;
      }

      id = R.id.didian_tv;
      TextView didianTv = rootView.findViewById(id);
      if (didianTv == null) {
        break missingId;
      }

      id = R.id.jine_tv;
      TextView jineTv = rootView.findViewById(id);
      if (jineTv == null) {
        break missingId;
      }

      id = R.id.leixing_et;
      ShapeEditText leixingEt = rootView.findViewById(id);
      if (leixingEt == null) {
        break missingId;
      }

      id = R.id.leixing_tv;
      TextView leixingTv = rootView.findViewById(id);
      if (leixingTv == null) {
        break missingId;
      }

      id = R.id.title_rel;
      View titleRel = rootView.findViewById(id);
      if (titleRel == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleRel = IncludeTitleBarBinding.bind(titleRel);

      // Assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException instead of the missing-id message.
      return new ActivitySpendBinding((LinearLayout) rootView, amountEt, commitBt, dateTv, didianEt,
          didianTv, jineTv, leixingEt, leixingTv, binding_titleRel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
