/*
 * Shows time strings as a vertical timeline, hiding the connecting line above the first entry and
 * the line below the last.
 */
package com.quarador.cloudcuisine.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Kept so its size identifies the last row.
     */
    private List<String> data;

    public TimeAdapter(List<String> data) {
        super(R.layout.item_time, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.time, item);

        TextView topline = helper.getView(R.id.top_line);
        // The top line hides at adapter position 1 and the bottom line at position data.size(), so
        // with three entries those are positions 1 and 3.
        if (helper.getAdapterPosition() == 1) {
            topline.setVisibility(View.INVISIBLE);
        } else {
            topline.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == data.size()) {
            helper.setVisible(R.id.bottom_line, false);
        } else {
            helper.setVisible(R.id.bottom_line, true);
        }

    }
}
