/*
 * Plain RecyclerView adapter that shows category names as tag chips. Checked entries get a blue
 * filled background and white text, and the others get a grey background and grey text. Each row
 * click goes to the OnClickListener given at construction, along with the bound position. The
 * adapter never redraws on its own, so a change the caller makes to the shared list only appears
 * after the caller notifies it.
 */
package com.quarador.cloudcuisine.ui.home.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.MyApplication;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;

import java.util.List;

public class HomeConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickListener mListener;
    private List<ClassCategoryBean> list;

    public HomeConditionAdapter(Context context, List<ClassCategoryBean> list, OnClickListener mListener) {
        this.list = list;
        this.context = context;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定条目布局
        return new MyHolder(View.inflate(context, R.layout.item_home_condition, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //标签的样式
        final TextView text = ((MyHolder) holder).text;
        //设置标签的显示数据
        text.setText(list.get(position).getName());
        if (list.get(position).isCheck()) {
            text.setBackgroundResource(R.drawable.box_solid_49a9f1_14dp);
            text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
        } else {
            text.setBackgroundResource(R.drawable.box_solid_f8f8f8_14dp);
            text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color666666));
        }
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //自定义 holder
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public MyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.flow_text);
        }
    }

    //接口
    public interface OnClickListener {
        /**
         * Receives the clicked row view and the adapter position captured when that row was bound.
         */
        public void clickListener(View view, int position);
    }
}
