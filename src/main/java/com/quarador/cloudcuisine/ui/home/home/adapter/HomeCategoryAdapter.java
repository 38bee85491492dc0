/*
 * Binds category entries to list rows. The entry whose check flag is set gets a grey background, a
 * blue label and a visible left marker. Entries with the special ids "-100" and "-99" also get an
 * icon beside the label.
 */
package com.quarador.cloudcuisine.ui.home.home.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.MyApplication;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;

import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter<ClassCategoryBean, BaseViewHolder> {

    public HomeCategoryAdapter(List<ClassCategoryBean> data) {
        super(R.layout.item_home_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassCategoryBean item) {
        helper.setText(R.id.tv_msg, item.getName());
        helper.setBackgroundColor(R.id.item_ll, item.isCheck() ? MyApplication.getContext().getResources().getColor(R.color.colorF2F2F2) : MyApplication.getContext().getResources().getColor(R.color.colorWhite));
        helper.setVisible(R.id.iv_left, item.isCheck());
        helper.setTextColor(R.id.tv_msg, item.isCheck() ? MyApplication.getContext().getResources().getColor(R.color.color49A9F1) : MyApplication.getContext().getResources().getColor(R.color.color333333));
        // The icon is hidden first because rows are recycled, so only ids "-100" and "-99" show it
        // again. getId() must not be null, since equals is called on it.
        helper.setVisible(R.id.iv_msg, false);
        if (item.getId().equals("-100")) {
            helper.setVisible(R.id.iv_msg, true);
            helper.setImageResource(R.id.iv_msg, R.mipmap.icon_home_cm);
        } else if (item.getId().equals("-99")) {
            helper.setVisible(R.id.iv_msg, true);
            helper.setImageResource(R.id.iv_msg, R.mipmap.icon_home_rx);
        }

    }
}
