/*
 * Adapts a list of strings to rows inflated from item_message, with one row for each entry,
 * through BaseQuickAdapter.
 */
package com.quarador.cloudcuisine.ui.my.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list is passed unchanged to BaseQuickAdapter along with the item_message layout id.
     */
    public MessageAdapter(@Nullable List<String> data) {
        super(R.layout.item_message, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
