/*
 * Base ViewHolder that binds a subclass's ButterKnife-annotated fields to views inside the item
 * view when it is constructed.
 */
package com.quarazo.sbh.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Rv通用BaseViewHolder
 */

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
