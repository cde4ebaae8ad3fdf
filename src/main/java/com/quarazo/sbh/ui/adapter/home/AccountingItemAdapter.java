/*
 * Binds one AccountingBean.ItemData to the item_accounting_item row, showing its type, its
 * location and its amount with a yen sign in front.
 */
package com.quarazo.sbh.ui.adapter.home;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarazo.sbh.R;
import com.quarazo.sbh.model.home.AccountingBean;

import java.util.List;

public class AccountingItemAdapter extends BaseQuickAdapter<AccountingBean.ItemData, BaseViewHolder> {

    public AccountingItemAdapter(@Nullable List<AccountingBean.ItemData> data) {
        super(R.layout.item_accounting_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountingBean.ItemData item) {
        TextView type_tv = holder.getView(R.id.type_tv);
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView amount_tv = holder.getView(R.id.amount_tv);
        // Concatenating with "" turns any value type into text, and a null value shows as the word
        // "null" instead of throwing.
        type_tv.setText("" + item.getType());
        name_tv.setText("" + item.getLocation());
        // An amount of 12.5 is shown as ¥12.5, with no rounding or padding applied.
        amount_tv.setText("¥" + item.getAmount());
    }
}
