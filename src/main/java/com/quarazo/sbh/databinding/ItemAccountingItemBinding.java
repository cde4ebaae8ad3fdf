/*
 * Gives typed access to the item_accounting_item layout, a LinearLayout root with three required
 * TextViews. inflate builds the tree, bind finds each TextView by ID, and the private constructor
 * stores them with the root. Each inflate call yields a separate tree and binding.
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

public final class ItemAccountingItemBinding implements ViewBinding {
  /**
   * The only reference to the root here; no public field refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView typeTv;

  private ItemAccountingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView nameTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.nameTv = nameTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the view gets the parent's LayoutParams but is not
    // added. A container that adds its children itself, such as RecyclerView, needs exactly this.
    View root = inflater.inflate(R.layout.item_accounting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      // Example: if amount_tv is present but name_tv is not, id is R.id.name_tv at the break, and
      // type_tv is never searched for.
      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. All three TextViews share a type, so
      // their argument order must match the constructor's parameters.
      return new ItemAccountingItemBinding((LinearLayout) rootView, amountTv, nameTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
