/*
 * Shows the product category screen: a swipeable pager with one page per top-level category, a tab
 * strip above it, and a fold-out panel of category chips. On start it asks the presenter for the
 * categories, and the result comes back through getFirstClassCategorySuccess or
 * getFirstClassCategoryFail. A successful load fills three lists from the same category list in
 * the same order. Because of that shared order, index i means the same category in the tabs, the
 * pages and the chips. Selecting a chip, a tab or a category id all end by setting the pager's
 * current item. An event subscription can request the load again while no pages exist, and it is
 * released in onDestroyView.
 */
package com.quarador.cloudcuisine.ui.sortr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseFragment;
import com.quarador.cloudcuisine.base.CropManagementPagerAdapter;
import com.quarador.cloudcuisine.ui.home.home.adapter.HomeConditionAdapter;
import com.quarador.cloudcuisine.ui.home.search.SearchGoodsActivity;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.mvp.contract.SortrContract;
import com.quarador.cloudcuisine.ui.sortr.mvp.presenter.SortrPresenter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.DensityUtil;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.WidgetController;
import com.quarador.cloudcuisine.view.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscription;
import rx.functions.Action1;

public class SortrFragment extends BaseFragment implements SortrContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    /**
     * Created anew on each successful load, before initMagicIndicator configures it, so the
     * indicator can't be set up until categories have arrived.
     */
    CommonNavigator commonNavigator;
    CropManagementPagerAdapter viewPagerAdapter;
    /**
     * fragmentList and tablist are filled together, one page and one tab title per category, so
     * their indices line up.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();
    private SortrPresenter mPresenter;
    /**
     * Set in initEvent and unsubscribed in onDestroyView.
     */
    private Subscription rxSubscription;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_sortr)
    LinearLayout mLLSortr;
    private HomeConditionAdapter mConditionAdapter;
    // 分类加载前要选中的分类 id，加载完再选
    private String mPendingId;

    /**
     * The chip data, holding the same categories in the same order as the pages, so a chip's
     * position is also its page index.
     */
    private List<ClassCategoryBean> mList = new ArrayList<>();
    /**
     * Only one chip is checked at a time: every check flag is cleared before the tapped chip is
     * checked. The panel is then folded away and the pager jumps to the page with the same index.
     */
    HomeConditionAdapter.OnClickListener conditionClick = new HomeConditionAdapter.OnClickListener() {
        @Override
        public void clickListener(View view, int position) {
            for (ClassCategoryBean bean : mList) {
                bean.setCheck(false);

            }
            mList.get(position).setCheck(true);
            mConditionAdapter.notifyDataSetChanged();
            mLLSortr.setVisibility(View.GONE);
            mVpPager.setCurrentItem(position);

        }
    };

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static SortrFragment newInstance() {
        Bundle args = new Bundle();
        SortrFragment fragment = new SortrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_sortr;
    }

    @Override
    protected void initView() {

        // The presenter must exist before initData calls getFirstClassCategory on it.
        mPresenter = new SortrPresenter(this);
        // Sets the spacer view's height to the status bar height, so the content below it starts
        // under the status bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        // The chip panel starts folded away and is opened with the down button.
        mLLSortr.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        mPresenter.getFirstClassCategory();

    }

    @Override
    protected void initEvent() {
        //刷新fragment
        rxSubscription = RxBus.getDefault().toObservable(RefreshCartNumEvent.class).subscribe(new Action1<RefreshCartNumEvent>() {
            @Override
            public void call(RefreshCartNumEvent refreshCartNumEvent) {
                // A reload is requested only for an event with type -1 and code "1", and only
                // while no pages have been built. The success handler appends to its lists rather
                // than clearing them, so this check keeps the tabs from being added a second time.
                if (refreshCartNumEvent.getType() == -1 && refreshCartNumEvent.getCode().equals("1")) {
                    if (fragmentList.size() == 0) {
                        mPresenter.getFirstClassCategory();
                    }
                }
            }
        });

    }

    private void initMagicIndicator() {

        // Sets the scroll pivot to 0.65, the point of the strip where the library tries to place
        // the selected tab while scrolling.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count follows tablist, so the strip has exactly one title per page.
                return tablist == null ? 0 : tablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tablist.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color999999));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color49A9F1));
                // A tapped title moves the pager, and the binding below moves the strip to match.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline a fixed width of 35dp under every title,
                // whatever the title's length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color49A9F1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the strip and the pager both ways, so swiping pages updates the selected tab.
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);

    }


    @OnClick({R.id.tv_search, R.id.iv_sortr_up, R.id.iv_sortr_down})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class));
                break;
            case R.id.iv_sortr_up:
                mLLSortr.setVisibility(View.GONE);
                break;
            case R.id.iv_sortr_down:
                mLLSortr.setVisibility(View.VISIBLE);

                break;
        }
    }


    @Override
    public void getFirstClassCategorySuccess(List<ClassCategoryBean> list) {
        // On a null or empty list only a message is shown. No tabs, pages or chips are built, and
        // mConditionAdapter stays unset.
        if (list == null || list.size() == 0) {
            showMsg("暂无数据");
            return;
        }
        // initData and the tab's reload event can both have asked; only the first answer builds pages
        if (fragmentList.size() > 0) {
            return;
        }
        mVpPager.setBackgroundColor(getActivity().getResources().getColor(R.color.colorF8F8F8));
        commonNavigator = new CommonNavigator(getActivity());
        // Example: categories A, B and C give titles [A, B, C], three FirstCategoryFragment pages
        // created with their ids, and the same three chips below.
        for (int i = 0; i < list.size(); i++) {
            tablist.add(list.get(i).getName());
            fragmentList.add(FirstCategoryFragment.newInstance(list.get(i).getId()));
        }
        // Tabs keep their own widths and the strip scrolls, instead of being stretched to fill the
        // screen width.
        commonNavigator.setAdjustMode(false); // 不使用自适应布局
        viewPagerAdapter = new CropManagementPagerAdapter(getChildFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        initMagicIndicator();


        FlowLayoutManager groupLayoutManager = new FlowLayoutManager();
        // The spacing decoration is added each time this runs.
        recyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5.0f)));
        recyclerview.setLayoutManager(groupLayoutManager);
        mList.addAll(list);
        // The first chip starts checked to match the pager, which opens on page 0. The list is
        // known to be non-empty here.
        mList.get(0).setCheck(true);

        mConditionAdapter = new HomeConditionAdapter(getActivity(), mList, conditionClick);
        recyclerview.setAdapter(mConditionAdapter);
        if (mPendingId != null) {
            selectCategory(mPendingId);
        }

    }

    @Override
    public void getFirstClassCategoryFail(String msg) {
        showMsg(msg);
    }

    /**
     * 选中指定 id 的分类并切换到对应页面
     */
    public void selectCategory(String id) {
        if (mConditionAdapter == null) {
            mPendingId = id;
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId().equals(id)) {
                mList.get(i).setCheck(true);
                mVpPager.setCurrentItem(i);
            } else {
                mList.get(i).setCheck(false);

            }
        }
        mConditionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RxBus events from reaching a fragment whose views are gone.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        // The tabs, pages and chips belong to the views just gone; a new view loads and builds
        // them anew.
        tablist.clear();
        fragmentList.clear();
        mList.clear();
    }


}
