/*
 * Builds the home screen from three parts: header controls handled in OnClick, a five-column grid
 * of icon shortcuts, and a child HomeSortrFragment in R.id.fl_content. initView creates the
 * presenter, attaches the child fragment and wires the grid. initData then shows the child and
 * asks HomePresenter for icons, which arrive in getYcIconSuccess. Tapping an icon posts a
 * RefreshCartNumEvent on RxBus. The bus subscription made in initEvent reloads the icons and
 * refreshes the login prompt, and onDestroyView ends that subscription.
 */
package com.quarador.cloudcuisine.ui.home.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseFragment;
import com.quarador.cloudcuisine.ui.home.chooseaddress.ChooseAddressActivity;
import com.quarador.cloudcuisine.ui.home.home.adapter.HomeSortAdapter;
import com.quarador.cloudcuisine.ui.home.home.bean.YCIconBean;
import com.quarador.cloudcuisine.ui.home.home.mvp.contract.HomeContract;
import com.quarador.cloudcuisine.ui.home.home.mvp.presenter.HomePresenter;
import com.quarador.cloudcuisine.ui.home.search.SearchGoodsActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.my.MessageActivity;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;
import com.quarador.cloudcuisine.view.PointImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class HomeFragment1 extends BaseFragment implements HomeContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.home_sort)
    RecyclerView mHomeSort;
    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.ll_content)
    View ll_content;
    @BindView(R.id.home_msg)
    PointImageView mIvMsg;
    @BindView(R.id.tv_go_login)
    TextView mTvGoLogin;
    private HomeSortAdapter mHomeSortAdapter;
    /**
     * The grid adapter gets this list, and the click handler indexes it by adapter position; it is
     * refilled in place and never reassigned.
     */
    private List<YCIconBean> mHomeSortList = new ArrayList<>();
    private HomePresenter mPresenter;
    private HomeSortrFragment mHomeSortrFragment;

    /**
     * Sets an empty Bundle as the arguments, so getArguments() is not null for this fragment.
     */
    public static HomeFragment1 newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment1 fragment = new HomeFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_home1;
    }

    @Override
    protected void initView() {
        mPresenter = new HomePresenter(this);
        //设置状态栏的高度
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // The listener removes itself on its first call, so it runs for one layout pass only.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is fully expanded and negative while it
                // collapses, so its absolute value is the distance collapsed in pixels.
                float scale = Math.abs(verticalOffset);
            }
        });

        // commit() requires that state has not been saved yet, which holds during initView. A
        // recreated view finds the child fragment added before, which the child manager kept.
        mHomeSortrFragment = (HomeSortrFragment) getChildFragmentManager().findFragmentById(R.id.fl_content);
        // A new fragment is added only when none was found, so the container never gets a second
        // HomeSortrFragment.
        if (mHomeSortrFragment == null) {
            mHomeSortrFragment = HomeSortrFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_content, mHomeSortrFragment).commit();
        }

        mHomeSort.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The adapter receives mHomeSortList itself, which starts empty and is filled by
        // getYcIconSuccess.
        mHomeSortAdapter = new HomeSortAdapter(mHomeSortList);
        mHomeSort.setAdapter(mHomeSortAdapter);
    }

    @Override
    protected void initData() {
        // Relies on initView having run: showFragment needs mHomeSortrFragment, and getYcIcon
        // needs mPresenter.
        showFragment(0);
        mPresenter.getYcIcon();
    }

    private Subscription rxSubscription;

    @Override
    protected void initEvent() {
        mHomeSort.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts event type 2 with the tapped icon's code; position comes from the adapter,
                // so it indexes mHomeSortList directly.
                RxBus.getDefault().post(new RefreshCartNumEvent(2, mHomeSortList.get(position).getCode()));
            }
        });
        rxSubscription = RxBus.getDefault().toObservable(RefreshCartNumEvent.class)
                .subscribe(new Action1<RefreshCartNumEvent>() {
                    @Override
                    public void call(RefreshCartNumEvent bean) {
                        // Only events of type -1 with code "0" lead to any action in this handler.
                        if (bean.getType() == -1 && bean.getCode().equals("0")) {
                            mPresenter.getYcIcon();
                        }

                        if (bean.getType() == -1 && bean.getCode().equals("0")) {
                            // The login flag is read from SPUtils under "is_login" and defaults to
                            // false, so a missing entry shows the go-to-login prompt.
                            boolean login = (boolean) SPUtils.get("is_login", false);
                            if (login) {
                                mTvGoLogin.setVisibility(View.GONE);
                            } else {
                                mTvGoLogin.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    private void showFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(mHomeSortrFragment);
        // commitAllowingStateLoss does not throw if the state is already saved; in that case the
        // show is not kept when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.tv_mendian, R.id.iv_mendian, R.id.tv_search, R.id.home_msg, R.id.tv_go_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mendian:
            case R.id.iv_mendian:
                // When Common.isFastClick() returns false, the tap is dropped before anything
                // opens.
                if (!Common.isFastClick()) {
                    return;
                }
                // ChooseAddressActivity and MessageActivity open only when
                // Common.Jump(getActivity()) returns true; search and login open without that
                // check.
                if (Common.Jump(getActivity())) {
                    startActivity(new Intent(getActivity(), ChooseAddressActivity.class));
                }
                break;
            case R.id.tv_search://搜索
                if (!Common.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class));
                break;
            case R.id.home_msg://消息
                if (!Common.isFastClick()) {
                    return;
                }
                if (Common.Jump(getActivity())) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }
                break;
            case R.id.tv_go_login://前往登录
                if (!Common.isFastClick()) {
                    return;
                }

                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    @Override
    public void getYcIconSuccess(List<YCIconBean> list) {
        // An empty list leaves the grid empty; notifyDataSetChanged redraws every cell, since no
        // change to a single item is tracked.
        mHomeSortList.clear();
        mHomeSortList.addAll(list);
        mHomeSortAdapter.notifyDataSetChanged();
    }

    @Override
    public void getYcIconFail(String msg) {
        showMsg(msg);
    }

    /**
     * This fragment calls only mPresenter.getYcIcon(), and the category, goods-list and cart
     * callbacks have empty bodies.
     */
    @Override
    public void getFirstClassCategorySuccess(List<ClassCategoryBean> list) {

    }

    @Override
    public void getFirstClassCategoryFail(String msg) {

    }

    @Override
    public void getGoodsListSuccess(GoodsListBean dataBean) {

    }

    @Override
    public void getGoodsListFail(String msg) {

    }

    @Override
    public void getchildThreeSuccess(List<ClassCategoryBean> list) {

    }

    @Override
    public void getchildThreeFail(String msg) {

    }

    @Override
    public void updateCartSuccess(String msg) {

    }

    @Override
    public void updateCartFail(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This throws if initEvent never ran and rxSubscription is still null.
        if (!rxSubscription.isUnsubscribed())
            rxSubscription.unsubscribe();
    }
}
