/*
 * Shows the shopping cart screen: a list of cart rows with quantity buttons and checkboxes, a grid
 * of recommended goods that can also be added to the cart, and a bottom bar with select-all, total
 * price, edit/delete and checkout. User actions go to ShoppingCartPresenter, which answers through
 * the ShoppingCartContract.View callbacks below. Those callbacks refill mCartList or
 * mRecommendList, notify the adapters and recompute the totals. Selection lives in each
 * ShoppingCartListBean's check flag. CalculationPrice and refreshChooseAll derive the total, the
 * count, the minimum-order tip and the select-all icon from those flags, so both are rerun after
 * any change to the list or the flags. Two RxBus subscriptions reload the cart on
 * RefreshCartNumEvent type -1, and both are released in onDestroyView.
 */
package com.quarador.cloudcuisine.ui.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseFragment;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.home.goodsdetail.adapter.RecommendAdapter;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.shoppingcart.adapter.CarAdapter;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShoppingCartListBean;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.contract.ShoppingCartContract;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.presenter.ShoppingCartPresenter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 购物车 Fragment
 */

public class ShoppingCartFragment extends BaseFragment implements ShoppingCartContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Spacer that initView sizes to the status bar height, so the content below starts under the
     * status bar.
     */
    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.ll_bottom)
    LinearLayout mLLBottom;
    @BindView(R.id.iv_choose_all)
    ImageView mIvChooseAll;
    @BindView(R.id.tv_del)
    TextView mTvDel;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_hjje)
    TextView mTvhjjg;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.tv_cz)
    TextView mTvCZ;
    @BindView(R.id.car_recyclerview)
    RecyclerView mCarRecyclerView;
    @BindView(R.id.buy_recyclerview)
    RecyclerView mBuyRecyclerView;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;

    /**
     * A second listener for RefreshCartNumEvent; unlike refreshSubscription it ignores the event
     * code and also reloads the minimum-order value.
     */
    private Subscription rxSubscription;
    //登录状态变化时刷新购物车的订阅
    private Subscription refreshSubscription;
    /**
     * True while the bottom bar is in edit mode, with the delete button shown and the total
     * hidden; only the tv_cz button toggles it.
     */
    private boolean isDel = false;

    public static ShoppingCartFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_shopping_car;
    }

    private ShoppingCartPresenter mPresenter;
    private CarAdapter mCarAdapter;
    RecommendAdapter mRecommendAdapter;

    /**
     * mCarAdapter was built on this list and is only notified afterwards, so every change is made
     * in place with clear, addAll or remove rather than by assigning a new list.
     */
    private List<ShoppingCartListBean> mCartList = new ArrayList<>();
    /**
     * Rebuilt from the checked rows on each checkout and passed to OrderConfirmActivity under the
     * "bean" extra.
     */
    private List<ShoppingCartListBean> mOrderList = new ArrayList<>();
    private List<RecommendBean> mRecommendList = new ArrayList<>();

    /**
     * -1 is set in initView and again when the fetch fails; compared with any non-negative total
     * it never gives 1, so the tip stays hidden and checkout is not blocked.
     */
    private BigDecimal minPrice; ///满送起送价  -1 不需要满送
    private BigDecimal price; //已选商品累计金额
    /**
     * Always assigned the same value as price in CalculationPrice; it stays null until that method
     * first runs, which the checkout handler tests.
     */
    private BigDecimal priceAll;
    /**
     * Counts checked rows, not units: two checked rows with quantities 3 and 1 give 2.
     */
    private int choseNum;

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ShoppingCartPresenter(this);
        //推荐list
        mBuyRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecommendAdapter = new RecommendAdapter(mRecommendList);
        mBuyRecyclerView.setAdapter(mRecommendAdapter);
        //车里list
        mCarRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCarAdapter = new CarAdapter(mCartList);
        mCarRecyclerView.setAdapter(mCarAdapter);
        // No threshold applies until getDefaultValueSuccess supplies one.
        minPrice = new BigDecimal("-1");
    }

    @Override
    protected void initData() {
        // The bottom bar and tip stay hidden until cart data arrives; getShopCartSuccess shows the
        // bar only for a non-empty cart.
        mLLBottom.setVisibility(View.GONE);
        mTvTip.setVisibility(View.GONE);
        View emptyView = View.inflate(getActivity(), R.layout.empty_car_layout, null);
        emptyView.findViewById(R.id.vw_height).setVisibility(View.VISIBLE);
        mCarAdapter.setEmptyView(emptyView);
        // The cart and the threshold "YC_MJPS" are fetched only for a logged-in user whose is_auth
        // value is "1". Otherwise the list is emptied so the empty view shows. Recommendations
        // load in both cases.
        if((boolean)SPUtils.get("is_login",false) && ((String)SPUtils.get("is_auth","-1")).equals("1")){
            mPresenter.getShopCart();
            mPresenter.getDefaultValue("YC_MJPS");
        }else{
            mCartList.clear();
            mCarAdapter.notifyDataSetChanged();
        }
        mPresenter.getRecommend();
    }

    @Override
    protected void initEvent() {
        // Acts only on events with type -1 and code "2". A logged-in user gets a cart reload,
        // without the is_auth check used elsewhere; a logged-out user gets an emptied cart and a
        // hidden bottom bar.
        refreshSubscription = RxBus.getDefault()
                .toObservable(RefreshCartNumEvent.class)
                .subscribe(new Action1<RefreshCartNumEvent>() {
                    @Override
                    public void call(RefreshCartNumEvent refreshCartNumEvent) {
                        if (refreshCartNumEvent.getType() == -1){
                            if (refreshCartNumEvent.getCode().equals("2")){
                                if((boolean)SPUtils.get("is_login",false)) {
                                    mPresenter.getShopCart();
                                }else{
                                    mCartList.clear();
                                    mCarAdapter.notifyDataSetChanged();
                                    if(mLLBottom != null){
                                        mLLBottom.setVisibility(View.GONE);
                                    }
                                }
                                mPresenter.getRecommend();
                            }
                        }
                    }
                });
        mSrFresh.setOnRefreshListener(this);
        // Plus and minus do not change the row directly: they send the new quantity for the row's
        // SKU with type 0, and updateCartSuccess applies it. The checkbox toggles locally and
        // recomputes without any request.
        mCarRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //购物车点击
                clickedPosition = position;
                // The row, its index and quantity are kept in fields because updateCartSuccess reads
                // them after the request returns to know which row to change.
                clickedCart = mCartList.get(position);
                num = mCartList.get(position).getNum();
                switch (view.getId()){
                case R.id.iv_jia:
                    //加号
                    num ++;
                    mPresenter.updateCart(0,mCartList.get(clickedPosition).getSkuId(),num + "");
                    break;
                case R.id.iv_jian:
                    //减号
                    if (num == 0){
                        showMsg("数量已经为0了，不能在减了");
                    }else{
                        num --;
                        mPresenter.updateCart(0,mCartList.get(clickedPosition).getSkuId(),num + "");
                    }
                    break;
                case R.id.iv_choose:
                    //选择
                    mCartList.get(position).setCheck(!mCartList.get(position).isCheck());
                    mCarAdapter.notifyDataSetChanged();
                    CalculationPrice();
                    refreshChooseAll();
                    break;
            }
            }
        });
        // Opens goods detail only for logged-in users whose is_auth value is "1"; the extra is the
        // row's goodsId, not its cart id.
        mCarRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if((boolean)SPUtils.get("is_login",false)) {
                    if (((String)SPUtils.get("is_auth","-1")).equals("1")) {
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id", "" + mCarAdapter.getData().get(position).getGoodsId()));
                    }
                }
            }
        });

        // Recommended goods are added or removed through their first SKU. The request carries type
        // 1, for which updateCartSuccess only reloads.
        mBuyRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //加减车
                int cartNum = mRecommendList.get(position).getYcGoodsSkuList().get(0).getCartNum();
                switch (view.getId()){
                    case R.id.iv_jia:
                        //加号
                        cartNum ++;
                        break;
                    case R.id.iv_jian:
                        //减号
                        if (cartNum == 0){
                            showMsg("数量已经为0了，不能在减了");
                            return;
                        }else{
                            cartNum --;
                        }
                        break;
                }
                recommendPosition = position;
                recommendNum = cartNum;
                mPresenter.updateCart(1,mRecommendList.get(position).getYcGoodsSkuList().get(0).getId(),cartNum + "");
            }
        });
        mBuyRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转推荐详情
                if((boolean)SPUtils.get("is_login",false)) {
                    if (((String)SPUtils.get("is_auth","-1")).equals("1")) {
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id", "" + mRecommendAdapter.getData().get(position).getId()));
                    }
                }
            }
        });

        // Runs alongside refreshSubscription for every type -1 event; this one also reloads the
        // threshold but does nothing for a logged-out user.
        rxSubscription = RxBus.getDefault()
                .toObservable(RefreshCartNumEvent.class)
                .subscribe(new Action1<RefreshCartNumEvent>() {
                    @Override
                    public void call(RefreshCartNumEvent refreshCartNumEvent) {
                        if (refreshCartNumEvent.getType() == -1){
                            if((boolean)SPUtils.get("is_login",false)) {
                                mPresenter.getShopCart();
                                mPresenter.getDefaultValue("YC_MJPS");

                            }
                        }
                    }
                });
    }

    private int clickedPosition = 0;
    private ShoppingCartListBean clickedCart;
    private int recommendPosition = 0;
    private int recommendNum = 0;
    /**
     * Target quantity from the last cart-row tap; updateCartSuccess reads it to choose between
     * removing the row and updating it.
     */
    private int num;
    /**
     * Set by refreshChooseAll; the select-all button sets every row to the opposite of this value.
     */
    private boolean isAllChosen = false;

    /**
     * The icon and isAllChosen end as chosen only when the list is non-empty and every row is
     * checked. Returns early when the views are not bound.
     */
    private void refreshChooseAll() {
        if (mIvChooseAll == null) {
            return;
        }
        mIvChooseAll.setImageResource(R.mipmap.icon_choose_1);
        isAllChosen = true;
        for (ShoppingCartListBean shoppingCartListBean : mCartList) {
            if (!shoppingCartListBean.isCheck()) {
                mIvChooseAll.setImageResource(R.mipmap.icon_choose_0);
                isAllChosen = false;
            }
        }

        // Needed because on an empty list the loop above never runs and would leave the icon
        // chosen.
        if (mCartList.size() == 0){
            mIvChooseAll.setImageResource(R.mipmap.icon_choose_0);
            isAllChosen = false;
        }
    }

    /**
     * Sums price times num over the checked rows. For example, checked rows at 12.50×2 and 3×1
     * give ￥28.00 and 去结算(2).
     */
    private void CalculationPrice() {
        choseNum = 0;
        price = new BigDecimal("0");
        priceAll = new BigDecimal("0");
        for (ShoppingCartListBean shoppingCartListBean : mCartList) {
            if (shoppingCartListBean.isCheck()) {
                // The quantity goes through its decimal string to build an exact BigDecimal
                // multiplier.
                BigDecimal bigDecimal = new BigDecimal(shoppingCartListBean.getNum() + "");
                price = priceAll = price.add(shoppingCartListBean.getPrice().multiply(bigDecimal));
                choseNum++;
            }
        }
        if (mTvhjjg != null) {
            mTvhjjg.setText("￥" + priceAll);
        }
        if (mTvSettlement != null){
            mTvSettlement.setText("去结算(" + choseNum + ")");
        }
        // The tip shows only when minPrice is strictly greater than the total and the cart is not
        // empty. With minPrice 30, a total of 28.00 shows it; a total of 30.00 hides it, since
        // compareTo ignores scale and returns 0.
        if (!(minPrice.compareTo(priceAll) == 1) || mCartList.size() == 0){
            if (mTvTip != null){
                mTvTip.setVisibility(View.GONE);
            }
        }else{
            if (mTvTip != null){
                mTvTip.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Posts a type 1 event, which both subscriptions here ignore because they act only on -1.
        // The callbacks below also call this method directly, not only on swipe.
        RxBus.getDefault()
                .post(new RefreshCartNumEvent(1, ""));
        if((boolean)SPUtils.get("is_login",false) && ((String)SPUtils.get("is_auth","-1")).equals("1")){
            mPresenter.getShopCart();
            mPresenter.getDefaultValue("YC_MJPS");
        }else{
            mCartList.clear();
            mCarAdapter.notifyDataSetChanged();
            // A logged-out user also gets the total reset to ￥0 and the count to 0.
            CalculationPrice();
            if(mLLBottom != null) {
                mLLBottom.setVisibility(View.GONE);
            }
        }
        mPresenter.getRecommend();
    }

    @OnClick({R.id.iv_choose_all, R.id.tv_choose_all, R.id.tv_cz, R.id.tv_del, R.id.tv_settlement})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_all:
            case R.id.tv_choose_all:
                // Sets every row to the opposite of isAllChosen: if any row is unchecked, all
                // become checked; if all were checked, all become unchecked.
                for (ShoppingCartListBean shoppingCartListBean : mCartList) {
                    shoppingCartListBean.setCheck(!isAllChosen);
                }
                mCarAdapter.notifyDataSetChanged();
                CalculationPrice();
                refreshChooseAll();
                break;
            //删除
            case R.id.tv_del:
                // Collects the cart ids of checked rows (getId, not the SKU) and joins them with
                // Common.listToString; the reload runs in deleteCartSuccess.
                List<String> listDel = new ArrayList<>();
                for (ShoppingCartListBean shoppingCartListBean : mCartList) {
                    if(shoppingCartListBean.isCheck()){
                        listDel.add(shoppingCartListBean.getId());
                    }
                }
                mPresenter.deleteCart(Common.listToString(listDel));
                break;
            //确定购买
            case R.id.tv_settlement:
                // priceAll is null if CalculationPrice has never run, for example before the cart
                // has loaded.
                if (priceAll == null || choseNum == 0) {
                    showMsg("请选择商品");
                    break;
                }
                // Uses the same rule as the tip: checkout is refused while minPrice is above the
                // checked total.
                if (minPrice.compareTo(priceAll) == 1){
                    showMsg("商品总价小于起送价");
                }else{
                    mOrderList = new ArrayList<>();
                    for (ShoppingCartListBean shoppingCartListBean : mCartList) {
                        if (shoppingCartListBean.isCheck()) {
                            mOrderList.add(shoppingCartListBean);
                        }
                    }
                    startActivity(new Intent(getActivity(), OrderConfirmActivity.class)
                            .putExtra("bean", (Serializable) mOrderList)
                    );
                }
                break;
            case R.id.tv_cz:
                // Every selection is cleared before the mode switches, so rows checked in one mode
                // are not carried into delete or checkout in the other.
                for (ShoppingCartListBean shoppingCartListBean : mCartList) {
                    shoppingCartListBean.setCheck(false);
                }
                mCarAdapter.notifyDataSetChanged();
                CalculationPrice();
                refreshChooseAll();
                if(isDel){
                    isDel = false;
                    mTvCZ.setText("编辑");
                    ll_hj.setVisibility(View.VISIBLE);
                    mTvDel.setVisibility(View.GONE);
                }else{
                    isDel = true;
                    mTvCZ.setText("完成");
                    ll_hj.setVisibility(View.GONE);
                    mTvDel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Total-price area; edit mode swaps it for the delete button.
     */
    @BindView(R.id.ll_hj)
    LinearLayout ll_hj;

    /**
     * Stops the refresh spinner and replaces the list. The tip is hidden here and then shown again
     * by CalculationPrice only when the threshold applies.
     */
    @Override
    public void getShopCartSuccess(List<ShoppingCartListBean> shoppingCartList) {
        if(mSrFresh != null){
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }
        mCartList.clear();
        mCartList.addAll(shoppingCartList);
        mCarAdapter.notifyDataSetChanged();
        refreshChooseAll();
        if (mTvTip != null) {
            mTvTip.setVisibility(View.GONE);

        }
        // An empty result hides the bar and installs a fresh empty view instead of recomputing the
        // total.
        if (shoppingCartList.size() == 0){
            if (mLLBottom != null){
                mLLBottom.setVisibility(View.GONE);
                View emptyView = View.inflate(getActivity(), R.layout.empty_car_layout, null);
                emptyView.findViewById(R.id.vw_height).setVisibility(View.VISIBLE);
                mCarAdapter.setEmptyView(emptyView);
            }
        }else{
            if (mLLBottom != null){
                mLLBottom.setVisibility(View.VISIBLE);
            }
            CalculationPrice();
        }
    }

    @Override
    public void getShopCartFail(String msg) {
        showMsg(msg);
    }

    /**
     * 0=车 1=推荐
     * @param type
     * @param msg
     */
    @Override
    public void updateCartSuccess(int type ,String msg) {
        // Posts type 1 before the change is applied; the onRefresh call below posts another.
        RxBus.getDefault()
                .post(new RefreshCartNumEvent(1, ""));
        switch (type){
            case 0:
                // clickedCart and num were stored by the click handler before the request, so this
                // applies the result to the row that was tapped, even if the list was reloaded
                // since; a quantity of 0 drops the row locally before the reload from onRefresh
                // replaces the list.
                if (num == 0) {
                    mCartList.remove(clickedCart);
                } else {
                    clickedCart.setNum(num);
                }
                mCarAdapter.notifyDataSetChanged();
                CalculationPrice();
                refreshChooseAll();
                onRefresh();
                break;
            // Recommendation changes are not applied locally; the reload brings the new cartNum.
            case 1:
                onRefresh();
                break;
        }
    }

    @Override
    public void updateCartFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void deleteCartSuccess(String data) {
        // Like updateCartSuccess, this posts one type 1 event here and another inside onRefresh.
        RxBus.getDefault()
                .post(new RefreshCartNumEvent(1, ""));
        onRefresh();
    }

    @Override
    public void deleteCartFail(String msg) {
        showMsg(msg);
    }



    @Override
    public void getDefaultValueSuccess(String data) {
        // Parses data as a decimal; a non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException.
        minPrice = new BigDecimal(data);
        if(mTvTip != null) {
            if (mTvTip != null) {
                mTvTip.setVisibility(View.GONE);
                // The tip text is set but left hidden; CalculationPrice then decides its
                // visibility against the current total.
                mTvTip.setText("满￥" + minPrice + "起送");
            }
        }
        CalculationPrice();
    }

    @Override
    public void getDefaultValueFail(String msg) {
        // Falling back to -1 means the threshold neither shows the tip nor blocks checkout.
        minPrice = new BigDecimal("-1");
        showMsg(msg);
        if(mTvTip != null) {
            mTvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecommendSuccess(List<RecommendBean> recommendList) {
        // Either success callback can stop the spinner, so it ends when the cart or the
        // recommendations answer first.
        if(mSrFresh != null){
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }
        mRecommendList.clear();
        mRecommendList.addAll(recommendList);
        mRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendFail(String msg) {
        if(mSrFresh != null){
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }
        showMsg(msg);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
    }
}
