/*
 * Builds the order screen: a ViewPager of six OrderListFragment pages, each created with a status
 * code, under a MagicIndicator tab strip whose titles come from a parallel list. initView sizes
 * the status-bar spacer and subscribes to RefreshCartNumEvent on the RxBus. initData fills both
 * lists, sets the pager adapter and then wires the indicator to the pager. onDestroyView ends the
 * subscription and empties both lists. A click on tv_lxkf passes the number stored under KFDH to
 * callPhone.
 */
package com.quarador.cloudcuisine.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseFragment;
import com.quarador.cloudcuisine.base.CropManagementPagerAdapter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;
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

public class OrderFragment extends BaseFragment {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    CommonNavigator commonNavigator;
    /**
     * fragmentList and tablist are parallel lists: the page at index i belongs to the title at
     * index i. The pager adapter and the indicator both rely on this pairing.
     */
    private List<Fragment> fragmentList = new ArrayList<>(); //存放Fragment
    private List<String> tablist = new ArrayList<>();//标题
    private Subscription rxSubscription;

    /**
     * Bundle.getInt yields 0 when the key is absent, which is the case for bundles built by
     * newInstance.
     */
    private Integer getID() {
        return getArguments().getInt("id");
    }
    CropManagementPagerAdapter viewPagerAdapter;

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_order;
    }

    /**
     * Attaches an empty argument bundle, so getArguments is non-null when getID reads it.
     */
    public static OrderFragment newInstance(){

        Bundle bundle = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }  @Override
    protected void initView() {
        // Sizes the spacer to the status-bar height reported by Common, so the tabs sit below the
        // status bar.
        WidgetController.setViewSize(mViewStatus,0, Common.getStatusBarHeight());
        rxSubscription = RxBus.getDefault()
                .toObservable(RefreshCartNumEvent.class)
                .subscribe(new Action1<RefreshCartNumEvent>() {
                    @Override
                    public void call(RefreshCartNumEvent refreshCartNumEvent) {

                        // Because && short-circuits, getCode is read only for events whose type is
                        // -1.
                        if(refreshCartNumEvent.getType() == -1 && refreshCartNumEvent.getCode().equals("3")){
                            boolean isLogin = (Boolean) SPUtils.get("is_login", false);

                        }
                    }
                });
    }

    @Override
    protected void initData() {
        mVpPager.setBackgroundColor(getActivity().getResources().getColor(R.color.colorF8F8F8));
        commonNavigator = new CommonNavigator(getActivity());
        // Each title is added just before its page. The six titles pair with six pages created
        // with the codes "-1", "0", "2", "3", "4" and "9", in tab order.
        tablist.add("全部");
        fragmentList.add(OrderListFragment.newInstance("-1"));
        tablist.add("待支付");
        fragmentList.add(OrderListFragment.newInstance("0"));
        tablist.add("待发货");
        fragmentList.add(OrderListFragment.newInstance("2"));
        tablist.add("待收货");
        fragmentList.add(OrderListFragment.newInstance("3"));
        tablist.add("已收货");
        fragmentList.add(OrderListFragment.newInstance("4"));
        tablist.add("已取消");
        fragmentList.add(OrderListFragment.newInstance("9"));
        // With adjust mode off, titles keep their own widths and the strip scrolls instead of
        // spreading the tabs evenly across its width.
        commonNavigator.setAdjustMode(false);
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        viewPagerAdapter = new CropManagementPagerAdapter(getChildFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        // The indicator is built last, once tablist holds the six titles that getCount reports.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // A pivot of 0.65 places the selected title at that fraction of the strip's width when the
        // strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 for a null list. It is also 0 after onDestroyView has cleared tablist.
                return tablist == null ? 0 : tablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tablist.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color999999));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color49A9F1));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVpPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 35 dp width set below, not at the
                // title's width. dip2px scales dp by screen density; at density 2, the 4 dp height
                // becomes 8 px.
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

        // Links the strip to the pager so swipes move the indicator. Title clicks go the other
        // way, through setCurrentItem.
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
    }

    @Override
    public void onDestroyView() {
        // The subscription is ended here because the handler belongs to this fragment's view.
        // onDestroyView assumes initView already ran, since rxSubscription is otherwise null.
        super.onDestroyView();
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        // The tabs and pages belong to the views just gone; a new view builds them anew.
        tablist.clear();
        fragmentList.clear();
    }

    @OnClick({
            R.id.tv_lxkf
    })
    public void OnClick(View view) {
        // tv_lxkf is the only id bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_lxkf:
                // Falls back to the given default string when no KFDH value is stored.
                // String.valueOf turns the stored object into text for callPhone.
                callPhone(String.valueOf(SPUtils.get("KFDH", "000000000000")));
                break;
        }
    }


}
