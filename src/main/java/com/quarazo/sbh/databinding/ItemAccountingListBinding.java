/*
 * Gives typed access to the item_accounting_list layout: a LinearLayout root holding a
 * RecyclerView, two TextViews and a plain View. inflate builds the tree and bind looks up the four
 * children by ID before the private constructor stores them. The nested RecyclerView is reached
 * through accountItemRv like any other field.
 */
package com.quarazo.sbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarazo.sbh.R;

public final class ItemAccountingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountItemRv;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as plain View, so any view class under R.id.line is accepted; bind checks only that the
   * view exists.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView totalTv;

  private ItemAccountingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountItemRv, @NonNull TextView dateTv, @NonNull View line,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.accountItemRv = accountItemRv;
    this.dateTv = dateTv;
    this.line = line;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching is left to the addView below so
    // bind gets this layout's root.
    View root = inflater.inflate(R.layout.item_accounting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.account_item_rv;
      // Each inflated copy has its own account_item_rv. Searching from this root means a binding
      // never picks up the RecyclerView of another copy.
      RecyclerView accountItemRv = rootView.findViewById(id);
      if (accountItemRv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. dateTv and totalTv share a type, so
      // swapping them would compile but bind the wrong view.
      return new ItemAccountingListBinding((LinearLayout) rootView, accountItemRv, dateTv, line,
          totalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // com.quarazo.sbh:id/total_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
