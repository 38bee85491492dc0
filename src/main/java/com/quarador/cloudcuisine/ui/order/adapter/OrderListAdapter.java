/*
 * Binds each order summary row: date, amount, item count, a status label, the action buttons
 * allowed for the order and after-sale status, and up to three product pictures. Unpaid orders get
 * a live countdown to a payment deadline fifteen minutes after creation. Each CountDownTimer is
 * stored in a SparseArray under its row view's hash code and is cancelled when that view is
 * rebound. cancelAllTimers stops all of them. When a countdown ends, the row switches to the
 * cancelled look in place.
 */
package com.quarador.cloudcuisine.ui.order.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.MyApplication;
import com.quarador.cloudcuisine.ui.order.bean.OrderListBean;
import com.quarador.cloudcuisine.util.DateTimeUtils;

import java.text.ParseException;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    /**
     * Running payment countdowns, keyed by the hash code of the row view each one writes to, so
     * rebinding a recycled view can find the timer it started for its previous order.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public OrderListAdapter(List<OrderListBean.RecordsBean> data) {
        super(R.layout.item_order_list, data);
        countDownCounters = new SparseArray<>();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderListBean.RecordsBean item) {
        // Each row is first reset to the neutral look: grey text, white header and every action
        // button hidden. Rows are recycled, and the status branches below only turn on what they
        // need.
        helper.setText(R.id.tv_time, item.getCreateDate() + " 下单");
        helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color666666));
        helper.setText(R.id.tv_price, "￥" + item.getRealFee());
        helper.setText(R.id.tv_goodsnum, "共" + item.getGoodsNum() + "件商品");
        helper.setBackgroundRes(R.id.ll_tittle, R.drawable.box_shape_white_5dp);
        helper.setVisible(R.id.tv_sqtk, false);
        helper.setVisible(R.id.tv_txfh, false);
        helper.setVisible(R.id.tv_qrsh, false);
        helper.setVisible(R.id.tv_sqsh, false);
        helper.setVisible(R.id.tv_zf, false);
        helper.setVisible(R.id.tv_scjl, false);
        helper.setVisible(R.id.tv_lxkf, false);
        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color999999));
        // Stops the timer this view ran for the order it showed before; otherwise its ticks would
        // keep writing that order's countdown into the new row.
        CountDownTimer countDownTimer = countDownCounters.get(helper.convertView.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        switch (item.getOrderStatus()) {
            case "0":
                helper.setText(R.id.tv_state, "待支付");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorWhite));
                helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorWhite));
                helper.setBackgroundRes(R.id.ll_tittle, R.drawable.box_x_fc7e01_8dp);
                helper.setVisible(R.id.tv_zf, true);
                try {
                    // The deadline is compared with the current time in seconds, so the parsed
                    // creation time is used as seconds and 15 * 60 adds fifteen minutes. For
                    // example, created at t and now t + 600 leaves 300 seconds.
                    long payDeadline = DateTimeUtils.stringToLong(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss") + (15 * 60);
                    long nowTime = System.currentTimeMillis() / 1000;
                    if (nowTime < payDeadline) {
                        // The remaining seconds become the timer length in milliseconds, with a
                        // tick each second; 300 seconds left gives a 300000 ms timer.
                        countDownTimer = new CountDownTimer((payDeadline - nowTime) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The cast applies before the division, so 299500 ms becomes 299
                                // whole seconds for the label.
                                helper.setText(R.id.tv_zf, "完成支付(" + DateTimeUtils.timeConversion(((int) millisUntilFinished / 1000)) + "后关闭)");
                            }

                            @Override
                            public void onFinish() {
                                // When time runs out, the row is redrawn as cancelled with the
                                // same view changes as the already-expired branch below. The item
                                // data itself is left unchanged.
                                helper.setText(R.id.tv_time, item.getCreateDate() + " 下单");
                                helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color666666));
                                helper.setText(R.id.tv_price, "￥" + item.getRealFee());
                                helper.setText(R.id.tv_goodsnum, "共" + item.getGoodsNum() + "件商品");
                                helper.setBackgroundRes(R.id.ll_tittle, R.drawable.box_shape_white_5dp);
                                helper.setVisible(R.id.tv_sqtk, false);
                                helper.setVisible(R.id.tv_txfh, false);
                                helper.setVisible(R.id.tv_qrsh, false);
                                helper.setVisible(R.id.tv_zf, false);
                                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color999999));
                                helper.setText(R.id.tv_state, "已取消");
                                helper.setVisible(R.id.tv_scjl, true);
                            }
                        }.start();
                        // Stored under the view's hash, replacing any timer from an earlier bind
                        // of the same view.
                        countDownCounters.put(helper.convertView.hashCode(), countDownTimer);
                    } else {
                        // Already past the deadline, so the row is shown as cancelled with tv_scjl
                        // visible and no timer started.
                        helper.setText(R.id.tv_time, item.getCreateDate() + " 下单");
                        helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color666666));
                        helper.setText(R.id.tv_price, "￥" + item.getRealFee());
                        helper.setText(R.id.tv_goodsnum, "共" + item.getGoodsNum() + "件商品");
                        helper.setBackgroundRes(R.id.ll_tittle, R.drawable.box_shape_white_5dp);
                        helper.setVisible(R.id.tv_sqtk, false);
                        helper.setVisible(R.id.tv_txfh, false);
                        helper.setVisible(R.id.tv_qrsh, false);
                        helper.setVisible(R.id.tv_zf, false);
                        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color999999));
                        helper.setText(R.id.tv_state, "已取消");
                        helper.setVisible(R.id.tv_scjl, true);
                    }

                } catch (ParseException e) {
                    // If the creation date does not parse, the row keeps the pending-payment look
                    // with tv_zf visible and no countdown.
                    e.printStackTrace();
                }
                break;
            case "1":
                helper.setText(R.id.tv_state, "待发货");
                // After-sale status "0" shows tv_sqtk and tv_txfh. Any other status hides them,
                // shows tv_lxkf and replaces the state label.
                if (item.getAfterStatus().equals("0")) {
                    helper.setVisible(R.id.tv_sqtk, true);
                    helper.setVisible(R.id.tv_txfh, true);
                    helper.setVisible(R.id.tv_lxkf, false);
                } else {
                    helper.setVisible(R.id.tv_sqtk, false);
                    helper.setVisible(R.id.tv_txfh, false);
                    helper.setVisible(R.id.tv_lxkf, true);
                    helper.setText(R.id.tv_state, "退款申请中");
                }

                break;
            case "2":
                helper.setText(R.id.tv_state, "待发货");
                helper.setVisible(R.id.tv_sqtk, false);
                helper.setVisible(R.id.tv_txfh, true);
                helper.setVisible(R.id.tv_lxkf, true);
                break;
            case "3":
                helper.setText(R.id.tv_state, "待收货");

                // After-sale "0" shows tv_sqsh and tv_qrsh, "1" shows only tv_lxkf, and "2" shows
                // only tv_qrsh. Other values leave every action hidden.
                switch (item.getAfterStatus()) {
                    case "0":
                        helper.setVisible(R.id.tv_sqsh, true);
                        helper.setVisible(R.id.tv_qrsh, true);
                        break;
                    case "1":
                        helper.setVisible(R.id.tv_lxkf, true);
                        break;
                    case "2":
                        helper.setVisible(R.id.tv_qrsh, true);
                        break;
                }
                break;
            case "4":
                helper.setText(R.id.tv_state, "已收货");

                break;
            case "5":
                helper.setText(R.id.tv_state, "售后处理中");
                break;
            case "9":
                helper.setText(R.id.tv_state, "已取消");

                helper.setVisible(R.id.tv_scjl, true);
                break;
        }
        // Child clicks are registered on all seven action views on every bind, visible or not, so
        // the listener tells them apart by view id.
        helper.addOnClickListener(R.id.tv_zf).addOnClickListener(R.id.tv_qrsh).addOnClickListener(R.id.tv_txfh).addOnClickListener(R.id.tv_sqsh).addOnClickListener(R.id.tv_scjl).addOnClickListener(R.id.tv_sqtk).addOnClickListener(R.id.tv_lxkf);

        // Without images the picture views are hidden, so none of the recycled row's pictures show.
        if (TextUtils.isEmpty(item.getImgs())) {
            helper.setVisible(R.id.pic1, false).setVisible(R.id.pic2, false).setVisible(R.id.pic3, false);
            return;
        }
        RoundedImageView pic1 = helper.getView(R.id.pic1);
        RoundedImageView pic2 = helper.getView(R.id.pic2);
        RoundedImageView pic3 = helper.getView(R.id.pic3);
        // All three pictures are made visible again because an earlier bind of this view may have
        // hidden them.
        pic1.setVisibility(View.VISIBLE);
        pic2.setVisibility(View.VISIBLE);
        pic3.setVisibility(View.VISIBLE);
        // One set of options serves every load: the same placeholder and error image, scaled with
        // fitCenter.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_login_logo);
        options.placeholder(R.mipmap.icon_login_logo);
        options.fitCenter();
        String[] urls = item.getImgs().split("\\|");
        // Only a string made entirely of separators, such as "||", splits into an empty array,
        // since split drops trailing empty strings.
        if (urls.length == 0) {
            return;
        }
        switch (urls.length) {
            // default falls through to case 3, so four or more URLs show only the first three.
            default:
            case 3:
                Glide.with(MyApplication.getContext()).load(urls[0]).apply(options).into(pic1);
                Glide.with(MyApplication.getContext()).load(urls[1]).apply(options).into(pic2);
                Glide.with(MyApplication.getContext()).load(urls[2]).apply(options).into(pic3);
                break;
            case 2:
                Glide.with(MyApplication.getContext()).load(urls[0]).apply(options).into(pic1);
                Glide.with(MyApplication.getContext()).load(urls[1]).apply(options).into(pic2);
                // INVISIBLE rather than GONE keeps the empty slots' space, so the shown pictures
                // keep their positions.
                pic3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                Glide.with(MyApplication.getContext()).load(urls[0]).apply(options).into(pic1);
                pic2.setVisibility(View.INVISIBLE);
                pic3.setVisibility(View.INVISIBLE);
                break;

        }


    }

    /**
     * Cancels every stored timer so none keeps ticking into row views. The entries stay in the
     * array.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
}
