/*
 * Hosts the five bottom tabs, each backed by the fragment at the same index in mFragments as its
 * view in mTabs, and switches them by hiding the old fragment and showing or adding the new one in
 * fl_main. The chosen index is saved under SPFixed.MainPage, so onResume reopens the last tab, and
 * every switch posts a RefreshCartNumEvent of type -1 with the index as its code. Type 1 events on
 * the same RxBus refresh the cart badge through MainPresenter, and type 2 events jump to the
 * category tab. At start it fetches the CustomerPhone default value and the server version, which
 * may raise an update dialog.
 */
package com.quarador.cloudcuisine.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.base.SPFixed;
import com.quarador.cloudcuisine.ui.home.home.HomeFragment1;
import com.quarador.cloudcuisine.ui.main.mvp.contract.MainContract;
import com.quarador.cloudcuisine.ui.main.mvp.presenter.MainPresenter;
import com.quarador.cloudcuisine.ui.my.MyFragment;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;
import com.quarador.cloudcuisine.ui.order.OrderFragment;
import com.quarador.cloudcuisine.ui.shoppingcart.ShoppingCartFragment;
import com.quarador.cloudcuisine.ui.sortr.SortrFragment;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 主页：0 首页，1 分类，2 购物车，3 订单，4 我的
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.tab_home)
    TextView mTabHome;
    @BindView(R.id.tab_sortr)
    TextView mTabSortr;
    @BindView(R.id.tab_cart)
    TextView mTabCart;
    @BindView(R.id.tab_order)
    TextView mTabOrder;
    @BindView(R.id.tab_my)
    TextView mTabMy;
    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;

    private MainPresenter mPresenter;
    private final Fragment[] mFragments = new Fragment[5];
    private TextView[] mTabs;
    /**
     * -1 means no fragment is shown yet, so the first showTab call has nothing to hide and cannot
     * match the requested index.
     */
    private int mCurrentTab = -1;
    private Subscription mSubscription;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Order must match mFragments, because OnClick turns a view's position here into the
        // fragment index; the bound views must already be set, or this array holds nulls.
        mTabs = new TextView[]{mTabHome, mTabSortr, mTabCart, mTabOrder, mTabMy};
        mPresenter = new MainPresenter(this);
        mFragments[0] = HomeFragment1.newInstance();
        mFragments[1] = SortrFragment.newInstance();
        mFragments[2] = ShoppingCartFragment.newInstance();
        mFragments[3] = OrderFragment.newInstance();
        mFragments[4] = MyFragment.newInstance();
    }

    @Override
    protected void initData() {
        mPresenter.getDefaultValue("CustomerPhone");
        mPresenter.getVersion();
    }

    @Override
    protected void initEvent() {
        mSubscription = RxBus.getDefault().toObservable(RefreshCartNumEvent.class)
                .subscribe(new Action1<RefreshCartNumEvent>() {
                    @Override
                    public void call(RefreshCartNumEvent event) {
                        // Type -1, which showTab itself posts, matches neither branch, so the
                        // activity's own broadcasts never loop back into a tab switch.
                        if (event.getType() == 1) {
                            getCartNum();
                        } else if (event.getType() == 2) {
                            // The tab switch commits at once, so the category fragment is added
                            // and visible before selectCategory receives the code.
                            showTab(1);
                            ((SortrFragment) mFragments[1]).selectCategory(event.getCode());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the saved tab, 0 if none; on the first resume mCurrentTab is -1, so the
        // fragment is added, and on later resumes to the same tab only the index event is
        // re-posted.
        showTab((int) SPUtils.get(SPFixed.MainPage, 0));
        // Runs on each resume, so a login or cart change made on another screen shows up in the
        // badge on return.
        getCartNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxBus delivery; without this, events would keep reaching a destroyed activity and
        // casting into its fragments.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_sortr, R.id.tab_cart, R.id.tab_order, R.id.tab_my})
    public void OnClick(View view) {
        // Matches by reference against the bound tab views; a view not in mTabs does nothing.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                showTab(i);
            }
        }
    }

    /** Shows the tab (again after a return, so it reloads for a changed login) and tells the fragments. */
    private void showTab(int index) {
        // Saved before the same-tab check, so re-selecting still records it; index must be 0 to 4
        // or the array access below throws.
        SPUtils.put(SPFixed.MainPage, index);
        if (index == mCurrentTab) {
            // Tapping the current tab skips the transaction and only re-posts the index, e.g. code
            // "2" while on the cart tab.
            RxBus.getDefault().post(new RefreshCartNumEvent(-1, String.valueOf(index)));
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0 && mFragments[mCurrentTab] != null) {
            transaction.hide(mFragments[mCurrentTab]);
        }
        Fragment fragment = mFragments[index];
        if (fragment != null) {
            // Each fragment is added once and afterwards only shown or hidden, so it keeps its
            // state while other tabs are up.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_main, fragment);
            }
        }
        // Commits synchronously even if state was already saved, so the fragment is in place
        // before the highlight and broadcast below.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mCurrentTab = index;
        // Example: moving from tab 0 to tab 2 hides home, adds the cart fragment on first use,
        // selects only mTabCart and posts code "2".
        RxBus.getDefault().post(new RefreshCartNumEvent(-1, String.valueOf(index)));
    }

    private void getCartNum() {
        // Logged-out users never reach the presenter; the badge is simply hidden.
        if ((boolean) SPUtils.get(SPFixed.isLogin, false)) {
            mPresenter.getCartNum();
        } else {
            mTvCartNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCartNumSuccess(Integer cartNum) {
        // A null count becomes 0; the badge shows only above 0, e.g. 3 shows "3", while 0 hides
        // it.
        int num = cartNum == null ? 0 : cartNum;
        mTvCartNum.setText(String.valueOf(num));
        mTvCartNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCartNumFail(String message) {
        mTvCartNum.setVisibility(View.GONE);
    }

    @Override
    public void getDefaultValueSuccess(String value) {
        // Stores the value returned for the "CustomerPhone" request made in initData.
        SPUtils.put(SPFixed.KFDH, value);
    }

    @Override
    public void getDefaultValueFail(String message) {
    }

    @Override
    public void getVersionSuccess(final VersonBean bean) {
        // Returns for a null bean, or unless Common.compareVersion of the trimmed installed and
        // server versions gives exactly -1.
        if (bean == null || Common.compareVersion(Common.getVersion().trim(), bean.getVersion().trim()) != -1) {
            return;
        }
        // 可选更新被取消过就不再提示
        if (bean.getUpdated().equals("0")) {
            // isUpdate defaults to true, so an optional update is offered until the user cancels
            // one.
            if (!(boolean) SPUtils.get(SPFixed.isUpdate, true)) {
                return;
            }
            new AlertView("有新版本", bean.getComment(), "取消", new String[]{"确定"}, null,
                    this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Any button other than cancel opens the download; cancel stores isUpdate
                    // false.
                    if (position != AlertView.CANCELPOSITION) {
                        doUpdate(bean.getPath());
                    } else {
                        SPUtils.put(SPFixed.isUpdate, false);
                    }
                }
            }).setCancelable(false).show();
        } else {
            // Mandatory branch: no cancel button and not cancelable, so the confirm button, which
            // calls doUpdate, is the only way out.
            new AlertView("有新版本", bean.getComment(), null, new String[]{"确定"}, null,
                    this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    doUpdate(bean.getPath());
                }
            }).setCancelable(false).show();
        }
    }

    private void doUpdate(String url) {
        // Resets the flag so later optional updates are offered again, then opens path with
        // ACTION_VIEW in whatever app handles that URL.
        SPUtils.put(SPFixed.isUpdate, true);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void getVersionFail(String message) {
    }
}
