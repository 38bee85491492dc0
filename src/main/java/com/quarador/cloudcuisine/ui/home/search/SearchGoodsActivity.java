/*
 * Drives a goods search screen. The keyboard search key or a pull-to-refresh runs doSearch, which
 * reads the trimmed text, resets paging and asks SearchGoodsPresenter for page 1. Results come
 * back through the View callbacks into mList, which the adapter displays. An empty or failed
 * search shows the no-result panel and loads recommended goods into the same list. Cart plus and
 * minus clicks store the row, SKU and new count in fields, and that count is applied only when
 * updateCartSuccess arrives.
 */
package com.quarador.cloudcuisine.ui.home.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.home.search.adapter.SearchGoodsAdapter;
import com.quarador.cloudcuisine.ui.home.search.mvp.contract.SearchGoodsContract;
import com.quarador.cloudcuisine.ui.home.search.mvp.presnter.SearchGoodsPresenter;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SoftInputUtils;
import com.quarador.cloudcuisine.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SearchGoodsContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvclose;
    @BindView(R.id.ll_bg_1)
    LinearLayout ll_bg_1;
    @BindView(R.id.ll_bg_2)
    LinearLayout ll_bg_2;


    private SearchGoodsPresenter mPresenter;
    /**
     * Shared with SearchGoodsAdapter, so every change here must be followed by
     * notifyDataSetChanged; search results and recommendations both replace its contents.
     */
    private List<GoodsListBean.RecordsBean> mList = new ArrayList<>();
    private SearchGoodsAdapter mAdapter;
    /**
     * Set by every doSearch, even when the text is blank; onRefresh searches again only when it is
     * non-empty.
     */
    private String searchString;
    /**
     * goodsPosition, skuPosition, sku (the SKU they point at) and num hold the single pending cart
     * change between onCartButtonClick and updateCartSuccess; a newer click overwrites them before
     * an older reply arrives.
     */
    private int goodsPosition;
    private int skuPosition;
    private GoodsListBean.RecordsBean.YcGoodsSkuListBean sku;
    private int num;


    /**
     * The page the next reply belongs to, starting at 1; getSearchGoodsSuccess treats 1 as a fresh
     * search and anything higher as a page to append.
     */
    int current = 1;


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        mPresenter = new SearchGoodsPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchGoodsAdapter(this, mList);
        mRecyclerview.setAdapter(mAdapter);

        // Sizes are in pixels; the first panel becomes full width and 50 pixels shorter than the
        // display.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();

        ll_bg_1.setLayoutParams(new LinearLayout.LayoutParams(width, height - 50));

    }

    @Override
    protected void initData() {
        ll_bg_1.setVisibility(View.VISIBLE);
        ll_bg_2.setVisibility(View.GONE);

    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only for non-blank text; three spaces, for example, keep
                // it hidden.
                mIvclose.setVisibility(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_close:
                mEtSearch.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // With no previous search there is nothing to reload, so only the spinner is stopped.
        if (TextUtils.isEmpty(searchString)) {
            if (mSrFresh != null) {
                if (mSrFresh.isRefreshing()) {
                    mSrFresh.setRefreshing(false);
                }
            }
        } else {
            // Re-reads the edit box, so a refresh after editing searches the new text.
            doSearch();
        }
    }

    private void doSearch() {
        // Hidden before the blank check, so even a rejected search removes the first panel.
        ll_bg_1.setVisibility(View.GONE);
        searchString = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchString)) {
            showMsg("请输入搜索信息");
            return;
        }
        mIvclose.setVisibility(View.VISIBLE);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        mPresenter.getSearchGoods(searchString, current);
        SoftInputUtils.forcedHide(this, mEtSearch);

    }

    @Override
    public void getSearchGoodsSuccess(GoodsListBean bean) {
        if (mSrFresh != null) {
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }
        // A null body on page 1 counts as no results: the no-result panel appears and
        // recommendations are requested.
        if (bean == null && 1 == current) {
            ll_bg_2.setVisibility(View.VISIBLE);
            mPresenter.getRecommend();
            return;
        }
        try {
            // Page 1 replaces the list and later pages append, so a second page of 10 gives 20
            // rows.
            if (1 == current) {
                mList.clear();
                mList.addAll(bean.getRecords());
            } else {
                mList.addAll(bean.getRecords());
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerview.setVisibility(View.VISIBLE);
            // An empty first page hides the list; getRecommendSuccess shows it again with
            // recommendations.
            if (1 == current && bean.getRecords().size() == 0) {
                ll_bg_2.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
                mPresenter.getRecommend();
            } else {
                ll_bg_2.setVisibility(View.GONE);
            }

            // A full page means there may be more results, so fetch the next page
            if (10 <= bean.getRecords().size()) {
                // current is incremented before the call, so the reply is appended. Each full page
                // starts the next request, and paging continues on its own until a page with fewer
                // than 10 arrives.
                mPresenter.getSearchGoods(searchString, ++current);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (1 == current && (bean.getRecords() == null || bean.getRecords().size() == 0)) {
                ll_bg_2.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getSearchGoodsFail(String message) {
        if (mSrFresh != null) {
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }
        showMsg(message);

        // Any failure shows the no-result panel and falls back to recommendations, whichever page
        // failed.
        ll_bg_2.setVisibility(View.VISIBLE);
        mRecyclerview.setVisibility(View.GONE);
        mPresenter.getRecommend();
    }

    /**
     * type 0 lowers the count by one and any other value raises it; goodsPosition picks the goods
     * row and skuPosition the SKU inside it.
     */
    public void onCartButtonClick(int level, int type, int goodsPosition, int skuPosition) {
        Log.e("ZHL", "onCartButtonClick: " + goodsPosition + "，" + skuPosition);
        this.goodsPosition = goodsPosition;
        this.skuPosition = skuPosition;
        this.sku = mList.get(goodsPosition).getYcGoodsSkuList().get(skuPosition);
        this.num = sku.getCartNum();
        Log.e("ZHL", "onCartButtonClick: " + num);
        switch (type) {
            case 0:
                // The count never goes below zero: a message is shown and no request is sent.
                if (num == 0) {
                    showMsg("数量已经为0了，不能在减了");
                    return;
                } else {
                    num = num - 1;

                }
                break;

            default:

                num = num + 1;
                break;
        }
        // Sends the new total, e.g. a count of 2 with type 0 sends "1"; the list keeps its old
        // value until success.
        mPresenter.updateCart(mList.get(goodsPosition).getYcGoodsSkuList().get(skuPosition).getId(), num + "");
    }

    @Override
    public void updateCartSuccess(String message) {
        // The stored count is applied only now, so a failed update leaves the displayed count
        // unchanged. It goes to the SKU itself, which a new search may have taken off the list.
        sku.setCartNum(num);
        mAdapter.notifyDataSetChanged();
        // Posts a RefreshCartNumEvent on RxBus so its subscribers can refresh the cart count.
        RxBus.getDefault().post(new RefreshCartNumEvent(1, ""));
    }

    @Override
    public void updateCartFail(String message) {
        showMsg(message);

    }

    @Override
    public void getRecommendSuccess(List<GoodsListBean.RecordsBean> mData) {
        mList.clear();
        mList.addAll(mData);
        mAdapter.notifyDataSetChanged();
        mRecyclerview.setVisibility(View.VISIBLE);

    }

    @Override
    public void getRecommendFail(String message) {
        showMsg(message);

    }
}
