/*
 * Shows the goods of one top-level category: a column of child categories, a strip of at most five
 * condition chips plus a full chip list, and a goods list filled page by page through
 * FirstCategoryPresenter. The column loads first from initData, and both its success and its
 * failure go through addOneList, which in turn calls addThreeList to rebuild the chips and request
 * page 1. Each column or chip tap rewrites the shared filter fields codeTwo, codeThree,
 * specialOne, specialTwo and current before calling getGoodsData, so a request carries whatever
 * those fields hold at that moment. Cart edits from GoodsAdapter enter through onCartButtonClick
 * and finish in updateCartSuccess, which posts a RefreshCartNumEvent on RxBus.
 */
package com.quarador.cloudcuisine.ui.sortr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseFragment;
import com.quarador.cloudcuisine.ui.home.home.adapter.HomeCategoryAdapter;
import com.quarador.cloudcuisine.ui.home.home.adapter.HomeConditionAdapter;
import com.quarador.cloudcuisine.ui.sortr.adapter.GoodsAdapter;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.ui.sortr.mvp.contract.FirstCategoryContract;
import com.quarador.cloudcuisine.ui.sortr.mvp.presenter.FirstCategoryPresenter;
import com.quarador.cloudcuisine.util.DensityUtil;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class FirstCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FirstCategoryContract.View {
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.category_recyclerview)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.goods_recyclerview)
    RecyclerView mGoodsRecyclerView;
    @BindView(R.id.condition_recyclerview)
    RecyclerView mConditionRecyclerView;
    @BindView(R.id.recyclerview)
    RecyclerView mConditionAllRecyclerView;
    @BindView(R.id.ll_sxsp)
    LinearLayout mLLSXSP;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_condition_recyclerview)
    LinearLayout ll_condition_recyclerview;
    /**
     * addThreeList fills mConditionList and mConditionAllList from the same list, so the chip
     * beans are shared, and the first five entries of the full list are the very objects shown in
     * the strip.
     */
    private HomeCategoryAdapter mCategoryAdapter;
    private HomeConditionAdapter mConditionAdapter;
    private HomeConditionAdapter mConditionAllAdapter;
    private GoodsAdapter mGoodsAdapter;
    private FirstCategoryPresenter mPresenter;
    private Subscription rxSubscription;
    /**
     * These lists are changed in place with clear, addAll and remove and the adapters are then
     * notified; the fields are never reassigned.
     */
    private List<ClassCategoryBean> mConditionList = new ArrayList<>();
    private List<ClassCategoryBean> mConditionAllList = new ArrayList<>();
    private List<ClassCategoryBean> mCategoryList = new ArrayList<>();
    private List<GoodsListBean.RecordsBean> mGoodsList = new ArrayList<>();
    /**
     * codeOne is set once in initView from the arguments and not changed after that; codeTwo is
     * null while a synthetic column entry is selected.
     */
    String codeOne;//一级条件
    String codeTwo;//二级条件
    String codeThree;//三级条件
    /**
     * specialOne is "1" or "2" when the column's first or second synthetic entry is selected,
     * otherwise null; specialTwo is "1" only when the chip with id "-99" is selected.
     */
    String specialOne;
    String specialTwo;
    /**
     * One-based page number sent with each goods request; every filter change resets it to 1.
     */
    int current = 1;

    /**
     * The id goes into the fragment arguments, and getID reads it back both for the child-category
     * request and as codeOne.
     */
    public static FirstCategoryFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        FirstCategoryFragment fragment = new FirstCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getID() {
        // Requires the fragment to have been created through newInstance, so that arguments exist
        // and hold "id".
        return getArguments().getString("id");
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_first_category;
    }

    @Override
    protected void initView() {
        mPresenter = new FirstCategoryPresenter(this);
        codeOne = getID();

        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryAdapter = new HomeCategoryAdapter(mCategoryList);
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);

        mGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsAdapter = new GoodsAdapter(this, mGoodsList);
        mGoodsRecyclerView.setAdapter(mGoodsAdapter);

        FlowLayoutManager manager = new FlowLayoutManager();
        // Each chip RecyclerView gets its own layout manager, since a RecyclerView layout manager
        // cannot be attached to two RecyclerViews; the 5 dp gap is converted to pixels by
        // DensityUtil.dp2px.
        mConditionRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5f)));
        mConditionRecyclerView.setLayoutManager(manager);
        // The strip adapter reports taps to conditionClick and the full-list adapter to
        // conditionAllClick; both are fields initialised before initView runs.
        mConditionAdapter = new HomeConditionAdapter(getActivity(), mConditionList, conditionClick);
        mConditionRecyclerView.setAdapter(mConditionAdapter);

        FlowLayoutManager manager1 = new FlowLayoutManager();
        mConditionAllRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5f)));
        mConditionAllRecyclerView.setLayoutManager(manager1);
        mConditionAllAdapter = new HomeConditionAdapter(getActivity(), mConditionAllList, conditionAllClick);
        mConditionAllRecyclerView.setAdapter(mConditionAllAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getChildCategory(getID());
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        /*
         * 一级分类的点击事件
         * */
        mCategoryRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ClassCategoryBean c : mCategoryList) {
                    c.setCheck(false);
                }
                mCategoryList.get(position).setCheck(true);
                mCategoryAdapter.notifyDataSetChanged();
                current = 1;
                codeTwo = null;
                specialOne = null;
                specialTwo = null;
                if (mCategoryList.get(position).getId().equals("-100")) {
                    specialOne = "1";
                    addThreeList(null);
                } else if (mCategoryList.get(position).getId().equals("-99")) {
                    specialOne = "2";
                    addThreeList(null);
                } else {
                    codeTwo = mCategoryList.get(position).getId();
                    mPresenter.getThreeChildCategory(codeTwo);
                }
            }
        });


        // Only events with type -1 and code "1" trigger a reload; updateCartSuccess posts type 1,
        // so this fragment's own cart posts do not reload it. A type -1 event needs a non-null
        // code, because equals is called on it.
        rxSubscription = RxBus.getDefault().toObservable(RefreshCartNumEvent.class)
                .subscribe(new Action1<RefreshCartNumEvent>() {
                    @Override
                    public void call(RefreshCartNumEvent event) {
                        if (event.getType() == -1) {
                            if (event.getCode().equals("1")) {
                                onRefresh();
                            }
                        }

                    }
                });


    }

    @OnClick({R.id.iv_sxsp_down, R.id.iv_sxsp_up})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sxsp_down:
                mLLSXSP.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_sxsp_up:
                mLLSXSP.setVisibility(View.GONE);
                break;
        }
    }

    /*
     * 一级分类获取 list数据
     * */
    @Override
    public void getChildCategorySuccess(List<ClassCategoryBean> list) {
        addOneList(list);
    }

    /**
     * Prepends the two synthetic entries to the given list, changing that list in place. Example:
     * a server reply [A, B] becomes [-100 checked, -99, A, B] with specialOne "1". When not logged
     * in, the first entry is removed, which gives [-99 checked, A, B] with specialOne "2". codeTwo
     * stays as it was, so the first load filters only by codeOne and specialOne.
     */
    private void addOneList(List<ClassCategoryBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        ClassCategoryBean classCategoryBean = new ClassCategoryBean();
        classCategoryBean.setName("常买");
        classCategoryBean.setCheck(true);
        classCategoryBean.setId("-100");
        specialOne = "1";
        list.add(0, classCategoryBean);
        ClassCategoryBean classCategoryBean1 = new ClassCategoryBean();
        classCategoryBean1.setName("热销");
        classCategoryBean1.setId("-99");
        list.add(1, classCategoryBean1);
        mCategoryList.clear();
        mCategoryList.addAll(list);
        // The login flag is read on every column load, defaulting to false when it has never been
        // stored.
        boolean isLogin = (boolean) SPUtils.get("is_login", false);
        if (!isLogin) {
            mCategoryList.remove(0);
            mCategoryList.get(0).setCheck(true);
            specialOne = "2";
        }
        mCategoryAdapter.setNewData(mCategoryList);
        addThreeList(null);
    }

    @Override
    public void getChildCategoryFail(String msg) {
        showMsg(msg);
        // The column still gets its two synthetic entries on failure, so goods load even when the
        // child categories could not be fetched.
        addOneList(null);
    }

    /*
     * 二级分类获取 list数据
     * */
    @Override
    public void getThreeChildCategorySuccess(List<ClassCategoryBean> list) {
        addThreeList(list);
    }

    /**
     * Puts the fixed chips "-100" (checked) and "-99" in front, copies the result into both chip
     * lists and cuts the strip to five. Example: six chips from the server make eight in all; the
     * full list keeps eight and the strip keeps the two fixed chips plus the first three from the
     * server. codeTwo and specialOne are left alone because they belong to the column selection.
     */
    private void addThreeList(List<ClassCategoryBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        ClassCategoryBean classCategoryBean = new ClassCategoryBean();
        classCategoryBean.setName("全部");
        classCategoryBean.setCheck(true);
        classCategoryBean.setId("-100");
        list.add(0, classCategoryBean);
        ClassCategoryBean classCategoryBean1 = new ClassCategoryBean();
        classCategoryBean1.setName("近7天购买过");
        classCategoryBean1.setId("-99");
        list.add(1, classCategoryBean1);
        codeThree = null;
        mConditionList.clear();
        mConditionAllList.clear();
        mConditionList.addAll(list);
        mConditionAllList.addAll(list);
        while (mConditionList.size() > 5) {
            mConditionList.remove(mConditionList.size() - 1);
        }
        mConditionAdapter.notifyDataSetChanged();
        mConditionAllAdapter.notifyDataSetChanged();
        // These bound views are null after the binding's unbind, and this method can still be
        // reached from a presenter callback.
        if (mLLSXSP != null)
            mLLSXSP.setVisibility(View.GONE);
        if (ll_condition_recyclerview != null)
            ll_condition_recyclerview.setVisibility(View.VISIBLE);
        current = 1;
        specialTwo = null;
        codeThree = null;
        getGoodsData();
    }

    @Override
    public void getThreeChildCategoryFail(String msg) {
        showMsg(msg);
        addThreeList(null);
    }

    /*
     * 商品获取 list数据
     * */
    @Override
    public void getGoodsListSuccess(GoodsListBean bean) {
        // Both the success and the failure callback stop the pull-to-refresh spinner.
        if (mSrFresh != null) {
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }
        // A null reply on page 1 shows the empty state and hides the goods list and the filter
        // panel.
        if (bean == null && 1 == current) {
            if (mGoodsRecyclerView != null)
                mGoodsRecyclerView.setVisibility(View.GONE);
            if (ll_empty != null)
                ll_empty.setVisibility(View.VISIBLE);
            if (mLLSXSP != null)
                mLLSXSP.setVisibility(View.GONE);
            return;
        }
        try {
            // Page 1 replaces the list and later pages append to it.
            if (1 == current) {
                mGoodsList.clear();
                mGoodsList.addAll(bean.getRecords());
            } else {
                mGoodsList.addAll(bean.getRecords());
            }
            mGoodsAdapter.notifyDataSetChanged();
            if (mGoodsRecyclerView != null)
                mGoodsRecyclerView.setVisibility(View.VISIBLE);
            // The empty state appears only when page 1 has no records; an empty later page keeps
            // the rows already loaded.
            if (1 == current && bean.getRecords().size() == 0) {
                if (ll_empty != null)
                    ll_empty.setVisibility(View.VISIBLE);
                if (mGoodsRecyclerView != null)
                    mGoodsRecyclerView.setVisibility(View.GONE);
            } else {
                if (ll_empty != null)
                    ll_empty.setVisibility(View.GONE);

            }
            // a full page means more may follow, so load the next one
            if (10 <= bean.getRecords().size()) {
                // Example: ten records on page 1 make current 2 and request page 2 at once; the
                // chain stops at the first page with fewer than ten records, so every page is
                // loaded without any scrolling.
                current++;
                getGoodsData();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (1 == current && bean.getRecords().size() == 0) {
                if (ll_empty != null)
                    ll_empty.setVisibility(View.VISIBLE);
                if (mGoodsRecyclerView != null)
                    mGoodsRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getGoodsListFail(String msg) {
        // On failure the list and current page stay unchanged; only the spinner and the message
        // are handled here.
        if (mSrFresh != null) {
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }
        showMsg(msg);
    }

    /**
     * Set by onCartButtonClick before updateCart and read back in updateCartSuccess; sku is the SKU
     * that goodsPosition and skuPosition point at. A second tap before the reply overwrites them, so
     * the reply updates the row from the later tap.
     */
    private int goodsPosition;
    private int skuPosition;
    private GoodsListBean.RecordsBean.YcGoodsSkuListBean sku;
    /**
     * The count that was sent to the server, which updateCartSuccess writes back to sku.
     */
    private int num;

    @Override
    public void updateCartSuccess(String msg) {
        // The count is written only after the server accepts it, so a failed update leaves the
        // displayed number unchanged. It goes to the SKU itself, which a refreshed list may have
        // taken off the list.
        sku.setCartNum(num);
        mGoodsAdapter.notifyDataSetChanged();
        // Posted with type 1 and an empty code, which this fragment's own subscriber in initEvent
        // ignores.
        RxBus.getDefault().post(new RefreshCartNumEvent(1, ""));   //更新购物车
    }

    @Override
    public void updateCartFail(String msg) {
        showMsg(msg);
    }

    /**
     * Handles a tap in the full chip list. It clears the marks in both lists; since the strip
     * holds the same beans as the first five full-list entries, a tap below position 5 also marks
     * a strip chip, so only then is the strip refreshed. Example: a tap at position 6 leaves no
     * strip chip marked. Id "-100" adds no chip filter, "-99" sets specialTwo to "1", and any
     * other id becomes codeThree; page 1 is then requested.
     */
    HomeConditionAdapter.OnClickListener conditionAllClick = new HomeConditionAdapter.OnClickListener() {
        @Override
        public void clickListener(View view, int pos) {
            for (ClassCategoryBean c : mConditionAllList) {
                c.setCheck(false);
            }
            for (ClassCategoryBean c : mConditionList) {
                c.setCheck(false);
            }
            if (pos < 5) {
                mConditionAllList.get(pos).setCheck(true);
                mConditionAdapter.notifyDataSetChanged();
            }
            mConditionAllList.get(pos).setCheck(true);
            mConditionAllAdapter.notifyDataSetChanged();
            current = 1;
            codeThree = null;
            specialTwo = null;
            if (mConditionAllList.get(pos).getId().equals("-100")) {
                specialTwo = null;
            } else if (mConditionAllList.get(pos).getId().equals("-99")) {
                specialTwo = "1";
            } else {
                codeThree = mConditionAllList.get(pos).getId();
            }
            getGoodsData();
        }
    };


    /**
     * Handles a tap in the five-chip strip. Because pos is below five, mConditionAllList.get(pos)
     * and mConditionList.get(pos) are the same bean, so reading the id from the full list gives
     * the tapped chip. The mapping to specialTwo and codeThree matches conditionAllClick.
     */
    HomeConditionAdapter.OnClickListener conditionClick = new HomeConditionAdapter.OnClickListener() {
        @Override
        public void clickListener(View view, int pos) {
            for (ClassCategoryBean c : mConditionAllList) {
                c.setCheck(false);
            }
            for (ClassCategoryBean c : mConditionList) {
                c.setCheck(false);
            }
            mConditionAllList.get(pos).setCheck(true);
            mConditionAdapter.notifyDataSetChanged();
            mConditionList.get(pos).setCheck(true);
            mConditionAllAdapter.notifyDataSetChanged();
            current = 1;
            codeThree = null;
            specialTwo = null;
            if (mConditionAllList.get(pos).getId().equals("-100")) {
                specialTwo = null;
            } else if (mConditionAllList.get(pos).getId().equals("-99")) {
                specialTwo = "1";
            } else {
                codeThree = mConditionAllList.get(pos).getId();
            }
            getGoodsData();
        }
    };


    private void getGoodsData() {
        // Filters that are not set are passed as null; the argument order runs from the third
        // level to the first, then the two special flags and the page.
        mPresenter.getGoodsList(codeThree, codeTwo, codeOne, specialOne, specialTwo, current);
    }

    /*
     * GoodsAdpter回调List 数据 加减
     * */
    public void onCartButtonClick(int level, int type, int goodsPosition, int skuPosition) {
        this.goodsPosition = goodsPosition;
        this.skuPosition = skuPosition;
        this.sku = mGoodsList.get(goodsPosition).getYcGoodsSkuList().get(skuPosition);
        int number = sku.getCartNum();
        num = number;
        if (type == 0) {
            if (number == 0) {
                showMsg("数量已经为0了，不能在减了");
                return;
            }
            number = number - 1;
            num = number;
        } else {
            number = number + 1;
            num = number;
        }
        mPresenter.updateCart(mGoodsList.get(goodsPosition).getYcGoodsSkuList().get(skuPosition).getId(), num + "");
    }


    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // When codeThree or codeTwo is empty the spinner is stopped before the request is sent;
        // otherwise it keeps spinning until the goods callback stops it. Both cases reload from
        // page 1.
        if (TextUtils.isEmpty(codeThree) || TextUtils.isEmpty(codeTwo)) {
            if (mSrFresh != null) {
                if (mSrFresh.isRefreshing()) {
                    mSrFresh.setRefreshing(false);
                }
            }
        }
        current = 1;
        getGoodsData();
    }

    /*
     * 外面刷新数据
     * */
    @Override
    public void onResume() {
        super.onResume();
        // until the columns are in, initData's load asks for the goods itself; a second request would only repeat it
        if (mCategoryList.size() > 0) {
            onRefresh();
        }
    }


    @Override
    public void onDestroyView() {
        // Unsubscribing stops RxBus events from calling onRefresh after the views are gone.
        super.onDestroyView();
        // rxSubscription is created in initEvent; this assumes initEvent has run before the view is
        // destroyed.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
    }


}
