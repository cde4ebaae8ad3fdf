/*
 * Binds one AccountingBean.ListData group to the item_accounting_list row: a date header, a
 * yen-prefixed total and a nested RecyclerView that lists the group's entries. The nested rows are
 * drawn by AccountingItemAdapter from the group's getData() list.
 */
package com.quarazo.sbh.ui.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarazo.sbh.R;
import com.quarazo.sbh.model.home.AccountingBean;

import java.util.List;

public class AccountingListAdapter extends BaseQuickAdapter<AccountingBean.ListData, BaseViewHolder> {

    public AccountingListAdapter(@Nullable List<AccountingBean.ListData> data) {
        super(R.layout.item_accounting_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountingBean.ListData item) {
        View line = holder.getView(R.id.line);
        TextView date_tv = holder.getView(R.id.date_tv);
        TextView total_tv = holder.getView(R.id.total_tv);
        // Only the row at layout position 0 hides its divider, so the top group has no separator
        // line above it: position 0 gives GONE, and position 1 and later give VISIBLE.
        line.setVisibility(holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        date_tv.setText("" + item.getDate());
        total_tv.setText("¥" + item.getTotal());

        RecyclerView account_item_rv = holder.getView(R.id.account_item_rv);
        // A new layout manager and a new adapter are set on every bind, so a recycled holder
        // always shows the current group's entries and never the previous group's.
        account_item_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        account_item_rv.setAdapter(new AccountingItemAdapter(item.getData()));
    }
}
