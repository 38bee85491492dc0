/*
 * Shows the cart items passed in, the default delivery address, a delivery date and time slot, and
 * the total, then places the order and pays through Alipay. initView reads the items from the
 * intent and builds the presenter. initData then requests addresses, the cut-off time and the
 * delivery schedule; their replies arrive through the View callbacks and fill addressBean,
 * dayString and timeSlot. Paying runs doOrder, doShopOrder, doShopOrderSuccess, alipay,
 * alipaySuccess and doPay, and the background PayTask result comes back through mHandler. onResume
 * requests the address list again each time the page returns to the foreground.
 */
package com.quarador.cloudcuisine.ui.shoppingcart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.home.chooseaddress.ChooseAddressActivity;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.ui.shoppingcart.adapter.OrderConfirmListAdapter;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.PayResult;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.PsDateBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShopOrderbean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShoppingCartListBean;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.contract.OrderConfirmContract;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.presenter.OrderConfirmPresenter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;
import com.quarador.cloudcuisine.view.ClearEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单确认页
 */
public class OrderConfirmActivity extends BaseActivity implements OrderConfirmContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.tv_shopname)
    TextView mTvShopName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.order_goods_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    ClearEditText mEtContent;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_goode_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_addr)
    TextView mTvAddr;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    private OrderConfirmListAdapter mAdapter;
    /**
     * Replaced in initView by the list from the intent extra "bean" through an unchecked cast.
     * initData and doOrder both iterate it, so that extra must be present.
     */
    private List<ShoppingCartListBean> mOrderList = new ArrayList<>();

    private OrderConfirmPresenter mPresenter;

    private AddressBean addressBean;//地址bean
    private PsDateBean mPsDateBean;//配送时间数据
    private ShopOrderbean shopOrderbean;//下单需要的参数
    /**
     * Sum of price times num over the checked items only; it is set in initData, sent as the order
     * fee, and stays 0 when nothing is checked.
     */
    private BigDecimal priceAll;//总金额

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument Handler constructor on the main thread that creates the activity,
     * so handleMessage runs there and can start activities and show messages. doPay's worker
     * thread posts the payment result here with what set to SDK_PAY_FLAG.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent = new Intent(OrderConfirmActivity.this, PaySuccessfulActivity.class);
                        startActivity(intent);
                    } else {
                        showMsg("支付未成功" + resultInfo);
                        Log.e("ORDER_PAY", "handleMessage: " + resultInfo);
                        SPUtils.put("main_page", 3);
                        Intent intent = new Intent(OrderConfirmActivity.this, MainActivity.class);
                        startActivity(intent);
                        onBackPressed();
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//adjustPan：以页面的移动来显示输入框

        mPresenter = new OrderConfirmPresenter(this);
        //顶部的留白设置
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        // Overwrites the empty list from the field initializer, so the adapter below is built on
        // the same list that initData and doOrder read.
        mOrderList = (List<ShoppingCartListBean>) getIntent().getSerializableExtra("bean");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderConfirmActivity.this));
        mAdapter = new OrderConfirmListAdapter(mOrderList);
        mRecyclerView.setAdapter(mAdapter);

        Common.setRecordsLength(mEtContent, mTvNum, "200");
    }

    @Override
    protected void initData() {
        // No request here waits for another; each reply fills its own part of the page through its
        // own callback.
        mPresenter.getAddrList();
        mPresenter.getDefaultValue("YC_JDSJ");
        mPresenter.getPsDate();

        // Counts every entry in the list, checked or not, while the total below adds only checked
        // ones.
        mTvGoodsNum.setText("共" + mOrderList.size() + "份");

        //合计金额
        BigDecimal priceTotal = new BigDecimal("0");
        priceAll = new BigDecimal("0");
        // Worked case: checked items priced 12.50 x 2 and 8.00 x 1 give 25.00 + 8.00 = 33.00, so
        // the label reads ￥33.00. num goes through a String so BigDecimal receives exact decimal
        // text.
        for (ShoppingCartListBean bean : mOrderList) {
            //选中状态
            if (bean.isCheck()) {
                BigDecimal num = new BigDecimal("" + bean.getNum());
                priceTotal = priceTotal.add(bean.getPrice().multiply(num));
                priceAll = priceTotal;
            }
        }

        mTvPrice.setText("￥" + priceAll);
    }

    @Override
    protected void initEvent() {

        // Repeats two of the initData requests, so the address list and the cut-off tip are
        // requested again; the delivery schedule is not.
        mPresenter.getAddrList();
        mPresenter.getDefaultValue("YC_JDSJ");
    }

    @OnClick({R.id.toobar_back, R.id.tv_pay, R.id.ll_addr, R.id.ll_time, R.id.tv_lxkf})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // A false result from Common.isFastClick ends the click without acting; the same
                // guard wraps every button except the back arrow.
                if (!Common.isFastClick()){
                    return;
                }
                doOrder();
                break;
            case R.id.ll_addr:

                if (!Common.isFastClick()){
                    return;
                }
                Intent intent = new Intent(OrderConfirmActivity.this, ChooseAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_time:
                // Without a loaded schedule the picker would have no days to show, so this message
                // is given before the click guard is even checked.
                if (mPsDateBean == null) {
                    showMsg("数据请求失败");
                    return;
                }

                if (!Common.isFastClick()){
                    return;
                }
                doChooseTime();
                break;
            case R.id.tv_lxkf:

                if (!Common.isFastClick()){
                    return;
                }
                //联系客服
                callPhone(SPUtils.get("KFDH", "055500000000") + "");
                break;
        }
    }

    /**
     * Builds the order request from the current address, remark, total and chosen delivery slot,
     * plus one SkuBean per list entry, then serializes it with Gson and sends it. Without an
     * address or an address id it shows a message and leaves the page instead. dayString and
     * timeSlot are whatever getPsDateValueSuccess or the picker last set, and they stay null if
     * the schedule never loaded.
     */
    private void doOrder() {
        if (addressBean == null) {
            showMsg("获取地址失败，请返回上一页，重新下单");
            onBackPressed();
            return;
        }

        if (addressBean.getId() == null) {
            showMsg("获取地址失败，请返回上一页，重新下单");
            onBackPressed();
            return;
        }

        shopOrderbean = new ShopOrderbean();//订单请求参数
        shopOrderbean.setAddrId(addressBean.getId());//地址Id
        shopOrderbean.setComment(mEtContent.getText().toString().trim());//备注内容
        shopOrderbean.setOrderFee(priceAll);//总金额
        shopOrderbean.setDay(dayString);//送货日期--例：今天
        // timeSlot holds the id of the chosen slot, not the text shown in mTvTime.
        shopOrderbean.setTimeSlot(timeSlot);//送货时间段--单值：8:00-10:00

        // Every entry in mOrderList is added, whatever its check state.
        for (ShoppingCartListBean bean : mOrderList) {//购物Id
            ShopOrderbean.SkuBean skuBean = new ShopOrderbean.SkuBean();
            skuBean.setId(bean.getId());//商品id
            skuBean.setSkuId(bean.getSkuId());
            skuBean.setSkuName(bean.getSkuName());
            skuBean.setGoodsId(bean.getGoodsId());
            skuBean.setGoodsName(bean.getGoodsName());
            skuBean.setPrice(bean.getPrice());
            skuBean.setNum(bean.getNum());
            shopOrderbean.getSku().add(skuBean);
        }

        // Common.isFastPay is checked only after the request is built; a false result drops the
        // order with no message.
        if (!Common.isFastPay()){
            return;
        }
        mPresenter.doShopOrder(new Gson().toJson(shopOrderbean));
    }

    /**
     * 支付宝支付业务
     */

    private void doPay(String orderInfo) {
        // PayTask.payV2 blocks until the payment ends, so it runs on its own thread, and the
        // result map travels back inside a Message for mHandler. orderInfo is the String returned
        // by the presenter's alipay call.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after ChooseAddressActivity closes, so
        // the default address is requested afresh each time.
        mPresenter.getAddrList();
    }


    @Override
    public void getAddrListSuccess(List<AddressBean> data) {
        // Calls initAddrView for every address whose defaultState is "0". With several such
        // entries the last one wins; with none, addressBean keeps its previous value, which is
        // null before the first match.
        for (AddressBean addressBean : data) {
            if (addressBean.getDefaultState().equals("0")) {//找到默认地址展示到地址栏
                initAddrView(addressBean);
            }
        }
    }

    private void initAddrView(AddressBean addressBean) {
        this.addressBean = new AddressBean();
        this.addressBean = addressBean;
        mTvShopName.setText(addressBean.getShopName());
        mTvAddr.setText(addressBean.getAddr());
        mTvName.setText(addressBean.getReceiver());
        mTvPhone.setText(addressBean.getMobile());
    }

    @Override
    public void getAddrListFail(String msg) {
        showMsg(msg);
    }

    /**
     * 初始化时间数据
     */
    @Override
    public void getPsDateValueSuccess(PsDateBean psDateBean) {
        mPsDateBean = psDateBean;
        // Defaults to the first day and first slot, so both lists must be non-empty; the label
        // shows the slot text while timeSlot keeps the slot id.
        mTvTime.setText(psDateBean.getDay().get(0) + "  " + psDateBean.getTime().get(0).getTimeSlot());
        dayString = psDateBean.getDay().get(0);
        timeSlot = psDateBean.getTime().get(0).getId();
    }

    private List<String> dateItems = new ArrayList<>();//日期数据
    private ArrayList<ArrayList<PsDateBean.TimeBean>> timeItems = new ArrayList<>();//时间数据
    private String dayString;//送货日期
    private String timeSlot;//送货时间段

    /**
     * Rebuilds both picker columns from mPsDateBean each time the picker opens. timeList is a
     * single field list that is cleared, refilled and added once per day. As a result, every day's
     * entry in timeItems is that same list, holding the full slot list from getTime(), which does
     * not vary by day.
     */
    private void doChooseTime() {
        dateItems.clear();//清单数据
        timeItems.clear();//清单数据

        for (int i = 0; i < mPsDateBean.getDay().size(); i++) {//日期list
            dateItems.add(mPsDateBean.getDay().get(i));
            timeList.clear();
            for (int j = 0; j < mPsDateBean.getTime().size(); j++) {//时间list
                timeList.add(mPsDateBean.getTime().get(j));
            }
            timeItems.add(timeList);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String dateTimePick;
                // options1 indexes the day column and option2 indexes that day's slot list; if no
                // slot text is found, the previous choice stays and a message asks the user to
                // choose again.
                String dayPick = dateItems.size() > 0 ? dateItems.get(options1) : "";
                String timePick = "";
                if (timeItems.size() > 0) {
                    if (timeItems.get(options1).size() > 0) {
                        timePick = timeItems.get(options1).get(option2).getPickerViewText();
                    }
                }
                if (TextUtils.isEmpty(timePick)) {
                    showMsg("未选到具体时间，请重新选择");
                    return;
                }
                timeSlot = timeItems.get(options1).get(option2).getId();//最终的返回值
                dayString = dayPick;//最终的返回值


                //字段中间的空格
                dateTimePick = dayPick + "  " + timePick;

                mTvTime.setText(dateTimePick);
            }
        })
                .setTitleText("选择配送时间")
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();


        pvOptions.setPicker(dateItems, timeItems);//一级选择器，二级选择器
        pvOptions.show();
    }

    private ArrayList<PsDateBean.TimeBean> timeList = new ArrayList<>();


    @Override
    public void getPsDateValueFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getDefaultValueSuccess(String data) {
        // data is shown as the daily cut-off time, requested with the key YC_JDSJ.
        mTvTip.setText("每天" + data + "截单");
    }

    @Override
    public void getDefaultValueFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doShopOrderSuccess(String data) {

        // The String returned by the order request goes straight to the alipay request, whose
        // reply reaches alipaySuccess and starts doPay.
        mPresenter.alipay(data);
    }

    @Override
    public void doShopOrderFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void alipaySuccess(String data) {
        doPay(data);
    }

    @Override
    public void alipayFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_order_confirm;
    }
}
