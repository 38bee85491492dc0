/*
 * Shows a category-filtered goods list with cart buttons: a vertical list of first-level
 * categories, a flow of condition chips (a short row of up to five and a full list), and the
 * matching goods. initData asks the presenter for categories; addOneList adds two fixed entries
 * and chooses one, then addThreeList builds the conditions and loads page 1. A tap on a category
 * or condition rewrites the shared filter fields (codeOne, codeThree, specialOne, specialTwo) and
 * resets current before calling getGoodsData. getGoodsListSuccess keeps asking for the next page
 * while pages come back full. onCartButtonClick stores the SKU and its new count, and
 * updateCartSuccess applies them.
 */
package com.quarador.cloudcuisine.ui.home.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.quarador.cloudcuisine.ui.home.home.adapter.HomeGoods1Adapter;
import com.quarador.cloudcuisine.ui.home.home.bean.YCIconBean;
import com.quarador.cloudcuisine.ui.home.home.mvp.contract.HomeContract;
import com.quarador.cloudcuisine.ui.home.home.mvp.presenter.HomePresenter;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.util.DensityUtil;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 首页
 */
public class HomeSortrFragment extends BaseFragment implements HomeContract.View {


    @BindView(R.id.home_category_1)
    RecyclerView mHomeCategory1;
    @BindView(R.id.home_goods)
    RecyclerView mHomeGoods;
    @BindView(R.id.home_condition)
    RecyclerView mConditionRecyclerView;
    @BindView(R.id.recyclerview)
    RecyclerView mConditionAllRecyclerView;
    /**
     * Filter panel opened and closed by the two icons in OnClick; it is hidden again whenever
     * conditions are rebuilt or a goods reply or failure arrives.
     */
    @BindView(R.id.ll_sxsp)
    LinearLayout mLLSXSP;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_condition_recyclerview)
    LinearLayout ll_condition_recyclerview;

    private HomeCategoryAdapter mHomeCategoryAdapter;
    private HomeGoods1Adapter mHomeGoodsAdapter;


    /**
     * Both lists receive the same ClassCategoryBean objects in addThreeList, so mConditionList
     * holds the first five beans of mConditionAllList and a setCheck through either list shows in
     * both.
     */
    private List<ClassCategoryBean> mConditionList = new ArrayList<>();
    private List<ClassCategoryBean> mConditionAllList = new ArrayList<>();

    private List<ClassCategoryBean> mHomeCategoryList = new ArrayList<>();
    private List<GoodsListBean.RecordsBean> mHomeGoodsList = new ArrayList<>();

    private HomeConditionAdapter mConditionAdapter;
    private HomeConditionAdapter mConditionAllAdapter;

    private HomePresenter mPresenter;

    /**
     * Filter sent by getGoodsData: codeOne is the chosen category id and codeThree the chosen
     * condition id; specialOne "1" or "2" marks the category entries with ids -100 and -99, and
     * specialTwo "1" marks the -99 condition.
     */
    String codeOne, codeTwo, codeThree, specialOne, specialTwo;

    public static HomeSortrFragment newInstance() {
        Bundle args = new Bundle();
        HomeSortrFragment fragment = new HomeSortrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_homne_sortr;
    }

    @Override
    protected void initView() {
        mPresenter = new HomePresenter(this);
        mHomeCategory1.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; addOneList fills it through setNewData.
        mHomeCategoryAdapter = new HomeCategoryAdapter(null);
        mHomeCategory1.setAdapter(mHomeCategoryAdapter);

        mHomeGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // Shares mHomeGoodsList by reference, so getGoodsListSuccess only edits that list and
        // calls notifyDataSetChanged.
        mHomeGoodsAdapter = new HomeGoods1Adapter(this, mHomeGoodsList);
        mHomeGoods.setAdapter(mHomeGoodsAdapter);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Adds 5 dp of spacing between the wrapped condition chips.
        mConditionRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5)));
        mConditionRecyclerView.setLayoutManager(flowLayoutManager);
        // The condition lists are passed by reference and are only cleared and refilled later,
        // never replaced, so the adapters stay in sync with them.
        mConditionAdapter = new HomeConditionAdapter(getActivity(), mConditionList, conditionClick);
        mConditionRecyclerView.setAdapter(mConditionAdapter);


        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
        mConditionAllRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5)));
        mConditionAllRecyclerView.setLayoutManager(flowLayoutManager1);
        mConditionAllAdapter = new HomeConditionAdapter(getActivity(), mConditionAllList, conditionAllClick);
        mConditionAllRecyclerView.setAdapter(mConditionAllAdapter);


    }

    @Override
    protected void initData() {
        // Starts the load chain: category reply, then addOneList, addThreeList and the first goods
        // page.
        mPresenter.getFirstClassCategory();
    }

    //多条件赛选点击事件
    HomeConditionAdapter.OnClickListener conditionClick = new HomeConditionAdapter.OnClickListener() {
        @Override
        public void clickListener(View v, int par) {
            for (ClassCategoryBean bean : mConditionAllList) {
                bean.setCheck(false);
            }

            for (ClassCategoryBean bean : mConditionList) {
                bean.setCheck(false);
            }

            mConditionAllList.get(par).setCheck(true);
            mConditionAdapter.notifyDataSetChanged();
            mConditionList.get(par).setCheck(true);
            mConditionAllAdapter.notifyDataSetChanged();

            // A new condition restarts at page 1. Example: tapping 近7天购买过 (id -99) sends
            // specialTwo "1" with codeThree null, while a normal chip with id "42" sends codeThree
            // "42".
            current = 1;
            codeThree = null;
            specialTwo = null;
            if (mConditionAllList.get(par).getId().equals("-100")) {
                specialTwo = null;
            } else if (mConditionAllList.get(par).getId().equals("-99")) {
                specialTwo = "1";
            } else {
                codeThree = mConditionAllList.get(par).getId();
            }
            getGoodsData();
        }
    };

    //多条件赛选点击事件
    HomeConditionAdapter.OnClickListener conditionAllClick = new HomeConditionAdapter.OnClickListener() {
        @Override
        public void clickListener(View v, int par) {
            // Here par indexes the full list and may be 5 or more, with no matching chip in the
            // short row.
            for (ClassCategoryBean bean : mConditionAllList) {
                bean.setCheck(false);
            }

            for (ClassCategoryBean bean : mConditionList) {
                bean.setCheck(false);
            }
            // the short list holds at most the first five conditions
            if (par < 5) {
                mConditionList.get(par).setCheck(true);
                mConditionAdapter.notifyDataSetChanged();
            }
            mConditionAllList.get(par).setCheck(true);
            mConditionAllAdapter.notifyDataSetChanged();

            current = 1;
            codeThree = null;
            specialTwo = null;
            if (mConditionAllList.get(par).getId().equals("-100")) {
                specialTwo = null;
            } else if (mConditionAllList.get(par).getId().equals("-99")) {
                specialTwo = "1";
            } else {
                codeThree = mConditionAllList.get(par).getId();
            }
            getGoodsData();
        }
    };

    @Override
    protected void initEvent() {
        mHomeCategory1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resets every filter field. The two fixed entries build the conditions directly,
                // for example 热销 (-99) sets specialOne "2"; a real category asks for its child
                // conditions, and both reply callbacks end in addThreeList.
                for (ClassCategoryBean bean : mHomeCategoryList) {
                    bean.setCheck(false);
                }
                mHomeCategoryList.get(position).setCheck(true);
                mHomeCategoryAdapter.notifyDataSetChanged();

                current = 1;
                codeOne = null;
                codeTwo = null;
                codeThree = null;
                specialOne = null;
                specialTwo = null;
                if (mHomeCategoryList.get(position).getId().equals("-100")) {
                    specialOne = "1";
                    addThreeList(null);
                } else if (mHomeCategoryList.get(position).getId().equals("-99")) {
                    specialOne = "2";
                    addThreeList(null);
                } else {
                    codeOne = mHomeCategoryList.get(position).getId();
                    mPresenter.getchildThree(codeOne);
                }
            }
        });

        // Only an event with type -1 and code "0" reloads the categories; the type 1 event posted
        // by updateCartSuccess does not match. The subscription is released in onDestroyView.
        rxSubscription = RxBus.getDefault().toObservable(RefreshCartNumEvent.class)
                .subscribe(new Action1<RefreshCartNumEvent>() {
                    @Override
                    public void call(RefreshCartNumEvent event) {
                        if (event.getType() == -1 && event.getCode().equals("0")) {
                            current = 1;
                            mPresenter.getFirstClassCategory();
                        }
                    }
                });
    }

    private Subscription rxSubscription;

    @OnClick({R.id.iv_sxsp_down, R.id.iv_sxsp_up})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sxsp_down://筛选商品
                mLLSXSP.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_sxsp_up://隐藏
                mLLSXSP.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void getYcIconSuccess(List<YCIconBean> list) {

    }

    @Override
    public void getYcIconFail(String msg) {

    }

    @Override
    public void getFirstClassCategorySuccess(List<ClassCategoryBean> list) {
        addOneList(list);
    }

    /**
     * Example: a reply [A, B] becomes [常买, 热销, A, B] with 常买 checked and specialOne "1". When not
     * logged in, 常买 is removed, 热销 at index 0 is checked and specialOne becomes "2". A null reply
     * leaves only the fixed entries, and the given list is modified in place.
     */
    private void addOneList(List<ClassCategoryBean> list) {
        mHomeCategoryList.clear();
        if (null == list) {
            list = new ArrayList<>();
        }

        ClassCategoryBean defaultClass = new ClassCategoryBean();
        defaultClass.setName("常买");
        defaultClass.setCheck(true);
        defaultClass.setId("-100");
        list.add(0, defaultClass);

        ClassCategoryBean defaultClass1 = new ClassCategoryBean();
        defaultClass1.setName("热销");
        defaultClass1.setId("-99");
        list.add(1, defaultClass1);
        mHomeCategoryList.addAll(list);

        codeOne = null;
        specialOne = "1";
        // Reads the stored login flag, which defaults to false when it was never saved.
        Boolean isLogin = (Boolean) SPUtils.get("is_login", false);
        if (!isLogin) {
            mHomeCategoryList.remove(0);
            mHomeCategoryList.get(0).setCheck(true);
            specialOne = "2";
        } else {
            specialOne = "1";
        }
        mHomeCategoryAdapter.setNewData(mHomeCategoryList);
        // Fixed entries have no child conditions, so the condition lists are built with only the
        // two defaults and the first goods page is requested.
        addThreeList(null);
    }

    @Override
    public void getFirstClassCategoryFail(String msg) {
        showMsg(msg);
        addOneList(null);
    }

    @Override
    public void getchildThreeSuccess(List<ClassCategoryBean> list) {
        addThreeList(list);

    }

    /**
     * Example: six child conditions give eight entries in the full list, and the short row keeps
     * 全部, 近7天购买过 and the first three children. 全部 (id -100) starts checked, so codeThree and
     * specialTwo are reset to match it.
     */
    private void addThreeList(List<ClassCategoryBean> list) {
        if (null == list) {
            list = new ArrayList<>();
        }
        ClassCategoryBean defaultClass = new ClassCategoryBean();
        defaultClass.setName("全部");
        defaultClass.setCheck(true);
        defaultClass.setId("-100");
        list.add(0, defaultClass);
        specialTwo = null;
        codeThree = null;

        ClassCategoryBean defaultClass1 = new ClassCategoryBean();
        defaultClass1.setName("近7天购买过");
        defaultClass1.setId("-99");
        list.add(1, defaultClass1);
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

        // The binding's unbind nulls these fields, so the checks skip a reply that arrives after
        // the views are gone.
        if (mLLSXSP != null) {
            mLLSXSP.setVisibility(View.GONE);
        }
        if (ll_condition_recyclerview != null) {
            ll_condition_recyclerview.setVisibility(View.VISIBLE);
        }


        current = 1;
        getGoodsData();

    }

    @Override
    public void getchildThreeFail(String msg) {
        showMsg(msg);
        addThreeList(null);
    }
    /**
     * 1-based page number sent with each goods request; each filter change sets it back to 1.
     */
    int current = 1;

    /**
     * Page 1 replaces the list and later pages append to it. A page of 10 or more records requests
     * the next page at once. Example: replies of 10, 10 and 3 records load pages 1 to 3 and show
     * 23 goods. An empty or null first page shows the empty view.
     */
    @Override
    public void getGoodsListSuccess(GoodsListBean bean) {
        mLLSXSP.setVisibility(View.GONE);
        if (null == bean) {
            if (1 == current) {
                ll_empty.setVisibility(View.VISIBLE);
                mHomeGoods.setVisibility(View.GONE);
                return;
            }
        }
        try {
            if (1 == current) {
                mHomeGoodsList.clear();
                mHomeGoodsList.addAll(bean.getRecords());
            } else {
                mHomeGoodsList.addAll(bean.getRecords());
            }
            mHomeGoodsAdapter.notifyDataSetChanged();
            mHomeGoods.setVisibility(View.VISIBLE);
            if (1 == current && bean.getRecords().size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.GONE);
            }

            if (10 <= bean.getRecords().size()) {
                current += 1;
                getGoodsData();
            }
        } catch (Exception e) {
            // Errors while reading the records are printed; on page 1 with no records the empty
            // view is still shown.
            e.printStackTrace();
            if (1 == current && 0 == bean.getRecords().size()) {
                ll_empty.setVisibility(View.VISIBLE);
                mHomeGoods.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public void getGoodsListFail(String msg) {
        // Shows the empty view and hides the goods for a failure on any page.
        showMsg(msg);
        mLLSXSP.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
        mHomeGoods.setVisibility(View.GONE);
    }

    @Override
    public void updateCartSuccess(String msg) {
        // goodsPosition, skuPosition, sku (the SKU they point at) and num were stored by
        // onCartButtonClick before the request. The local count changes only once the server
        // confirms, on the SKU itself, which a new filter may have taken off the list. A second tap
        // before the reply overwrites them.
        sku.setCartNum(num);
        mHomeGoodsAdapter.notifyDataSetChanged();
        // Type 1 tells other screens that cart counts changed; the listener in initEvent ignores
        // this type.
        RxBus.getDefault().post(new RefreshCartNumEvent(1, ""));
    }

    @Override
    public void updateCartFail(String msg) {
        showMsg(msg);
    }


    private void getGoodsData() {
        // The presenter takes the codes in reverse order, codeThree first and codeOne third, with
        // the page number last.
        mPresenter.getGoodsList(codeThree, codeTwo, codeOne, specialOne, specialTwo, current);
    }

    /**
     * Hold the pending cart change between onCartButtonClick and updateCartSuccess.
     */
    private int num;
    private int goodsPosition, skuPosition;
    private GoodsListBean.RecordsBean.YcGoodsSkuListBean sku;

    /**
     * A type of 0 decrements and any other value increments. A SKU already at 0 is not
     * decremented and no request is sent. level is not used.
     */
    public void onCartButtonClick(int level, int type, int goodsPosition, int skuPosition) {
        this.goodsPosition = goodsPosition;
        this.skuPosition = skuPosition;
        sku = mHomeGoodsList.get(goodsPosition).getYcGoodsSkuList().get(skuPosition);
        // Works on a copy of the count, so the stored SKU keeps its old value until the server
        // confirms. Example: a count of 3 with type 0 sends "2".
        num = sku.getCartNum();
        if (0 == type) {
            if (0 == num) {
                showMsg("数量已经为0了，不能在减了");
                return;
            }
            num -= 1;
        } else {
            num += 1;
        }

        // The new count is sent as a string for the SKU id at the same positions.
        mPresenter.updateCart(mHomeGoodsList.get(goodsPosition).getYcGoodsSkuList().get(skuPosition).getId(), "" + num);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RxBus subscription made in initEvent.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
    }
}
