/*
 * Shows one product's detail screen. It loads the product and a recommendation list through
 * GoodsDetailPresenter, then fills a square image banner, the price and cart count of the chosen
 * spec, a short description block with a fuller popup, and grids of similar and recommended goods.
 * Cart changes go to the presenter with a type code: 1 for a spec of this product, 2 for a similar
 * item, 3 for a recommended item. Before each request the row index and intended count are saved
 * in cartPosition and cartNum, and updateCartSuccess applies them. Tapping a similar or
 * recommended item reloads this same screen in place.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.home.goodsdetail.adapter.GoodsSpecificationsAdapter;
import com.quarador.cloudcuisine.ui.home.goodsdetail.adapter.RecommendAdapter;
import com.quarador.cloudcuisine.ui.home.goodsdetail.adapter.SimilarAdapter;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.GoodDetailsBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.GoodsDescribeBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.mvp.contract.GoodsDetailContract;
import com.quarador.cloudcuisine.ui.home.goodsdetail.mvp.presenter.GoodsDetailPresenter;
import com.quarador.cloudcuisine.ui.main.ImagesShowActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RichTextUtils;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;
import com.quarador.cloudcuisine.view.DrawLineTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailContract.View {
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.ll_gwc)
    LinearLayout mLlGwc;
    @BindView(R.id.banner_guide_content)
    BGABanner banner;
    @BindView(R.id.btn_toTop)
    ImageView mIvTop;
    @BindView(R.id.tv_mark_price)
    DrawLineTextView mTvMarkPrice;
    @BindView(R.id.goods_specifications_recyclerview)
    RecyclerView mGoodsSpecificationsRecyclerView;
    @BindView(R.id.similar_recyclerview)
    RecyclerView mSimilarRecyclerView;
    @BindView(R.id.recommend_recyclerview)
    RecyclerView mRecommendRecyclerView;
    GoodsSpecificationsAdapter mGoodsSpecificationsAdapter;
    SimilarAdapter mSimilarAdapter;
    RecommendAdapter mRecommendAdapter;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.ll_introduce)
    LinearLayout mLLIntroduce;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_stocknum)
    TextView tv_stocknum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R.id.iv_jc)
    ImageView iv_jc;
    @BindView(R.id.ll_fwb)
    LinearLayout mLlFwb;
    @BindView(R.id.tv_feb)
    TextView mTvFeb;
    @BindView(R.id.tv_gwc)
    TextView mTvGwc;
    @BindView(R.id.tv_goods_describe_key_1)
    TextView tv_goods_describe_key_1;
    @BindView(R.id.tv_goods_describe_value_1)
    TextView tv_goods_describe_value_1;
    @BindView(R.id.ll_goods_describe_1)
    LinearLayout ll_goods_describe_1;
    @BindView(R.id.tv_goods_describe_key_2)
    TextView tv_goods_describe_key_2;
    @BindView(R.id.tv_goods_describe_value_2)
    TextView tv_goods_describe_value_2;
    @BindView(R.id.ll_goods_describe_2)
    LinearLayout ll_goods_describe_2;
    @BindView(R.id.ll_goods_describe)
    LinearLayout ll_goods_describe;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_tl)
    LinearLayout ll_tl;

    /**
     * Id of the product now shown. It starts from the intent extra and is replaced when a similar
     * or recommended item is tapped, so later requests such as add-to-often-buy use the latest
     * product.
     */
    private String mGoodId;
    private GoodsDetailPresenter mPresenter;
    /**
     * The spec adapter is given this same list object, so clear/addAll here followed by
     * notifyDataSetChanged refreshes the grid. Code in this class keeps at most one entry checked.
     */
    private List<GoodDetailsBean.DetailsBean.YcGoodsSkuListBean> mGoodsSpecificationsList = new ArrayList<>();
    private List<GoodDetailsBean.SimilarBean> mSimilarList = new ArrayList<>();
    private List<RecommendBean> mRecommendList = new ArrayList<>();
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Together with cartNum, set just before an updateCart request and read back in
     * updateCartSuccess. A second tap before the reply arrives overwrites both values.
     */
    private int cartPosition = 0;
    private int cartNum = 0;
    /**
     * Rebuilt on each details load with up to four entries. OnClick reads its size to decide
     * whether the popup opens.
     */
    private List<GoodsDescribeBean> describeBeans;

    /**
     * Reads the "id" string extra that started this screen; it is null if no such extra was put.
     */
    private String getId() {
        return this.getIntent().getStringExtra("id");
    }


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        // Sizes the status spacer view to the status bar height, so the content below it starts
        // under the bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // Makes the banner frame a square as wide as the display; for example, a 1080 px wide
        // display gives a 1080×1080 frame.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        fl.getLayoutParams().width = width;
        fl.getLayoutParams().height = width;

        // initData calls mPresenter, so it depends on this assignment having run first.
        mPresenter = new GoodsDetailPresenter(this);
        mGoodId = getId();
        // Each banner page is one image URL string, loaded into its ImageView through
        // Common.glide.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Common.glide(itemView,model);

            }
        });

        //商品规格
        mGoodsSpecificationsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Like the other two grids, the adapter wraps the field list instead of a copy, so later
        // list edits only need a notify call.
        mGoodsSpecificationsAdapter = new GoodsSpecificationsAdapter(mGoodsSpecificationsList);
        mGoodsSpecificationsRecyclerView.setAdapter(mGoodsSpecificationsAdapter);

        //相似商品
        mSimilarRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mSimilarAdapter = new SimilarAdapter(mSimilarList);
        mSimilarRecyclerView.setAdapter(mSimilarAdapter);

        //推荐
        mRecommendRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecommendAdapter = new RecommendAdapter(mRecommendList);
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);

    }

    @Override
    protected void initData() {
        // Both requests go out together, and their results arrive separately through
        // getGoodDetailsSuccess and getRecommendSuccess.
        mPresenter.getGoodDetails(mGoodId);
        // 推荐
        mPresenter.getRecommend();
    }

    @Override
    protected void initEvent() {
        // On every touch, shows the back-to-top button only once the title has scrolled off.
        // Returning false leaves the touch to the scroll view, so scrolling still works.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mIvTop.setVisibility(isVisibleLoca(mTvTittle) ? View.GONE : View.VISIBLE);
                return false;
            }

            /**
             * 判断view是否显示
             * @param view 被检测view
             * @return 是否显示
             */
            private boolean isVisibleLoca(View view) {
                Rect rect = new Rect();
                // rect.top is 0 while the title's top edge is unclipped and grows as the title
                // scrolls off the top; for example, it is 20 when 20 px are hidden.
                view.getLocalVisibleRect(rect);
                return rect.top == 0 ? true : false;
            }
        });

        //选择规格
        mGoodsSpecificationsRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every check flag before setting the tapped one, keeping a single
                // selection. showSpecifications then shows that spec's price and cart count.
                for (GoodDetailsBean.DetailsBean.YcGoodsSkuListBean bean : mGoodsSpecificationsList) {
                    bean.setCheck(false);
                }
                mGoodsSpecificationsList.get(position).setCheck(true);
                showSpecifications(mGoodsSpecificationsList.get(position));
                mGoodsSpecificationsAdapter.notifyDataSetChanged();
            }
        });
        // 相似商品加减
        mSimilarRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first SKU of the similar item is used. For example, a count of 2 with
                // iv_jia sends "3"; iv_jian at 0 shows a message and sends nothing.
                int num = mSimilarList.get(position).getYcGoodsSkuList().get(0).getCartNum();
                switch (view.getId()) {
                    case R.id.iv_jia://加
                        num++;
                        break;
                    case R.id.iv_jian://减
                        if (num == 0) {
                            showMsg("数量已经为0了，不能在减了");
                            return;
                        }
                        num--;
                        break;
                }
                // These values are read back by updateCartSuccess for type 2 once the server
                // accepts the change.
                cartPosition = position;
                cartNum = num;
                updateCart(2, mSimilarList.get(position).getYcGoodsSkuList().get(0).getId(), num + "");

            }
        });
        //推荐加减
        mRecommendRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same pattern as the similar grid, but for the first SKU of a recommended item
                // and with type 3.
                int num = mRecommendList.get(position).getYcGoodsSkuList().get(0).getCartNum();
                switch (view.getId()) {
                    case R.id.iv_jia://加
                        num++;
                        break;
                    case R.id.iv_jian://减
                        if (num == 0) {
                            showMsg("数量已经为0了，不能在减了");
                            return;
                        }
                        num--;
                        break;
                }
                cartPosition = position;
                cartNum = num;
                updateCart(3, mRecommendList.get(position).getYcGoodsSkuList().get(0).getId(), num + "");

            }
        });
        //相似商品跳转详情页
        mSimilarRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reloads details in place for the tapped item. A programmatic scroll does not
                // fire the touch listener, so the top button is hidden by hand.
                mGoodId = mSimilarAdapter.getData().get(position).getId();
                mPresenter.getGoodDetails(mGoodId);
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                mIvTop.setVisibility(View.GONE);
            }
        });
        //推荐商品跳转详情页
        mRecommendRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same in-place reload as the similar grid; mGoodId now points at the recommended
                // product.
                mGoodId = mRecommendAdapter.getData().get(position).getId();
                mPresenter.getGoodDetails(mGoodId);
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                mIvTop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Thin pass-through to the presenter, used for types 2 and 3; OnClick calls the presenter
     * directly for type 1.
     */
    private void updateCart(int type, String id, String num) {
        mPresenter.updateCart(type, id, num);
    }

    /**
     * Id of the checked spec found at the last add, remove or add-to-cart tap; it is "" when no
     * spec is checked.
     */
    String skuId;

    @OnClick({
            R.id.iv_jia,
            R.id.iv_jian,
            R.id.tv_gwc,
            R.id.tv_lxkf,
            R.id.tv_go_gwc,
            R.id.tv_jrcm,
            R.id.btn_toTop,
            R.id.toobar_back,
            R.id.tv_more,
            R.id.ll_introduce
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            // Type 1 acts on the checked spec; if none is checked, skuId stays "" and cartNum keeps
            // its previous value before the increment.
            case R.id.iv_jia://加
                skuId = "";
                for (GoodDetailsBean.DetailsBean.YcGoodsSkuListBean bean : mGoodsSpecificationsList) {
                    if (bean.isCheck()) {
                        skuId = bean.getId();
                        // The checked spec's count replaces cartNum; for example, a stored count
                        // of 2 is sent as "3".
                        cartNum = bean.getCartNum();
                    }
                }
                cartNum++;
                mPresenter.updateCart(1, skuId, cartNum + "");
                break;
            case R.id.iv_jian://减
                skuId = "";
                for (GoodDetailsBean.DetailsBean.YcGoodsSkuListBean bean : mGoodsSpecificationsList) {
                    if (bean.isCheck()) {
                        skuId = bean.getId();
                        cartNum = bean.getCartNum();
                    }
                }
                // With a stored count of 1 this sends "0". showSpecifications later hides the +/-
                // row and shows the add-to-cart button for a zero count.
                cartNum--;
                mPresenter.updateCart(1, skuId, cartNum + "");
                break;
            case R.id.tv_gwc://加入购物车
                skuId = "";
                for (GoodDetailsBean.DetailsBean.YcGoodsSkuListBean bean : mGoodsSpecificationsList) {
                    if (bean.isCheck()) {
                        skuId = bean.getId();
                    }
                }
                // Always sends a count of 1, since tv_gwc is only visible while the checked spec's
                // count is 0.
                cartNum=1;
                mPresenter.updateCart(1, skuId, cartNum + "");
                break;
            case R.id.btn_toTop://置顶
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                mIvTop.setVisibility(View.GONE);
                break;
            case R.id.tv_lxkf://联系客服
                // Taps are ignored whenever Common.isFastClick() returns false; the same guard
                // sits on the other navigation cases.
                if (!Common.isFastClick()) {
                    return;
                }
                // Reads the service number stored under "KFDH" and falls back to the built-in
                // default when none is stored.
                String phone = String.valueOf(SPUtils.get("KFDH", "057400000000"));
                callPhone(phone);
                break;
            case R.id.tv_go_gwc://查看购物车
                if (!Common.isFastClick()) {
                    return;
                }
                // Stores main_page = 2 before starting MainActivity, then leaves this screen.
                SPUtils.put("main_page", 2);
                startActivity(new Intent(GoodsDetailActivity.this, MainActivity.class));
                this.onBackPressed();
                break;
            case R.id.tv_jrcm://加入常买
                // Uses mGoodId, which may already belong to a similar or recommended product
                // loaded in place.
                mPresenter.getYcUserOftenBuy(mGoodId);
                break;
            case R.id.toobar_back:
                this.onBackPressed();
                break;
            case R.id.tv_more:
                if (!Common.isFastClick()) {
                    return;
                }
                // Opens the popup only when there are two or more description entries, the same
                // condition under which tv_more is shown.
                if (describeBeans.size() > 1)
                    showIntroduce();

                break;
            case R.id.ll_introduce:
                if (!Common.isFastClick()) {
                    return;
                }
                if (describeBeans.size() > 1)
                    showIntroduce();
                break;
        }

    }

    /**
     * Opens the popup that the last details load built in initPopupWindow.
     */
    private void showIntroduce() {
        showPopWindow();
    }

    /**
     * Called on every details load, so the popup always reflects the current product. It fills
     * five labelled rows and hides each row whose detail field is empty, or whose expiration is 0.
     */
    private void initPopupWindow(GoodDetailsBean bean, List<GoodsDescribeBean> list) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // 引入窗口配置文件
        contentView = inflater.inflate(R.layout.pop_goods_introduce, null, false);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView cancel = contentView.findViewById(R.id.cancel);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        TextView tv_3 = contentView.findViewById(R.id.tv_3);
        TextView tv_4 = contentView.findViewById(R.id.tv_4);
        TextView tv_5 = contentView.findViewById(R.id.tv_5);

        LinearLayout ll_1 = contentView.findViewById(R.id.ll_1);
        LinearLayout ll_2 = contentView.findViewById(R.id.ll_2);
        LinearLayout ll_3 = contentView.findViewById(R.id.ll_3);
        LinearLayout ll_4 = contentView.findViewById(R.id.ll_4);
        LinearLayout ll_5 = contentView.findViewById(R.id.ll_5);

        // Common.getShopDes receives the full line together with its label prefix, for example
        // "产地：" plus the place.
        tv_1.setText(Common.getShopDes(this, "商品介绍：" + bean.getDetails().getIntroduce(), "商品介绍："));
        tv_2.setText(Common.getShopDes(this, "产地：" + bean.getSubordination().getPlace(), "产地："));
        tv_3.setText(Common.getShopDes(this, "净含量：" + bean.getSubordination().getContent(), "净含量："));
        tv_4.setText(Common.getShopDes(this, "保存条件：" + bean.getSubordination().getSaveCondition(), "保存条件："));
        // The expiration number is shown with "天" appended, so 30 becomes "30天".
        tv_5.setText(Common.getShopDes(this, "保质期：" + bean.getSubordination().getExpiration() + "天", "保质期："));

        ll_1.setVisibility(TextUtils.isEmpty(bean.getDetails().getIntroduce())?View.GONE:View.VISIBLE);
        ll_2.setVisibility(TextUtils.isEmpty(bean.getDetails().getPlace())?View.GONE:View.VISIBLE);
        ll_3.setVisibility(TextUtils.isEmpty(bean.getDetails().getContent())?View.GONE:View.VISIBLE);
        ll_4.setVisibility(TextUtils.isEmpty(bean.getDetails().getSaveCondition())?View.GONE:View.VISIBLE);
        ll_5.setVisibility(bean.getDetails().getExpiration()==0?View.GONE:View.VISIBLE);


        // 创建PopupWindow对象
        popupWindow = new PopupWindow(
                contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // 设置背景图片， 过度效果高
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With a background drawable set, touches outside the content dismiss the popup; the close
        // icon and the cancel text also dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // 设置退出屏幕的效果
        popupWindow.setAnimationStyle(R.style.MyPopWindowAnim);
    }

    /**
     * Shows the popup at the bottom with no offset, using a freshly inflated activity_main view as
     * the parent argument.
     */
    private void showPopWindow() {
        View rootView = LayoutInflater.from(this)
                .inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getGoodDetailsSuccess(GoodDetailsBean bean) {
        //商品轮播图
        List<String> beanList = new ArrayList<>();
        // The image field holds URLs joined by "|". "a.jpg|b.jpg" gives two autoplaying pages,
        // while a single URL turns autoplay off. When the field is empty, the banner keeps its
        // previous data.
        if(!TextUtils.isEmpty(bean.getDetails().getImg())){
            String[] split = bean.getDetails().getImg().split("\\|");
            for (int i = 0; i < split.length; i++) {
                beanList.add(split[i]);
            }

            if (beanList.size() == 1) {
                banner.setAutoPlayAble(false);//设置是否自动轮播，当只有一页时设置不轮播
            } else if (beanList.size() != 0) {
                banner.setAutoPlayAble(true);
            }

            banner.setData(beanList, null);
            banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                }
            });
        }

        // Remarks are HTML, rendered with their images by RichTextUtils; the block is hidden when
        // there are none.
        if (TextUtils.isEmpty(bean.getDetails().getRemarks())) {
            mLlFwb.setVisibility(View.GONE);
        } else {
            mLlFwb.setVisibility(View.VISIBLE);
            RichTextUtils.showRichHtmlWithImageContent(mTvFeb, bean.getDetails().getRemarks());
        }

        //商品标题
        mTvTittle.setText(bean.getDetails().getName());
        //商品介绍
        if (TextUtils.isEmpty(bean.getDetails().getIntroduce())) {
            mLLIntroduce.setVisibility(View.GONE);
        } else {
            mLLIntroduce.setVisibility(View.VISIBLE);
            mTvIntroduce.setText(Common.getShopDes(this, "商品介绍：" + bean.getDetails().getIntroduce(), "商品介绍："));
        }

        //商品规格
        mGoodsSpecificationsRecyclerView.setVisibility(View.VISIBLE);
        // get(0) needs a non-empty SKU list, and the first spec is checked and shown on every
        // load, even after an in-place reload.
        mGoodsSpecificationsList.clear();
        mGoodsSpecificationsList.addAll(bean.getDetails().getYcGoodsSkuList());
        mGoodsSpecificationsList.get(0).setCheck(true);
        mGoodsSpecificationsAdapter.notifyDataSetChanged();
        showSpecifications(mGoodsSpecificationsList.get(0));

        //相似商品
        mSimilarList.clear();
        // The similar list is replaced wholesale, so any saved cartPosition now indexes into the
        // new contents.
        mSimilarList.addAll(bean.getSimilar());
        mSimilarAdapter.notifyDataSetChanged();

        // The similar goods section is hidden when the list is empty.
        ll_tl.setVisibility(mSimilarList.size() == 0 ? View.GONE : View.VISIBLE);

        // Entries are added in a fixed order: place, content, save condition, expiration. For
        // example, a place plus an expiration of 30 gives two entries, so both rows and the "more"
        // link show.
        describeBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getDetails().getPlace())) {
            GoodsDescribeBean goodsDescribeBean = new GoodsDescribeBean();
            goodsDescribeBean.setName("产地：");
            goodsDescribeBean.setValue(bean.getDetails().getPlace());
            describeBeans.add(goodsDescribeBean);
        }
        if (!TextUtils.isEmpty(bean.getDetails().getContent())) {
            GoodsDescribeBean goodsDescribeBean = new GoodsDescribeBean();
            goodsDescribeBean.setName("净含量：");
            goodsDescribeBean.setValue(bean.getSubordination().getContent());
            describeBeans.add(goodsDescribeBean);
        }
        if (!TextUtils.isEmpty(bean.getDetails().getSaveCondition())) {
            GoodsDescribeBean goodsDescribeBean = new GoodsDescribeBean();
            goodsDescribeBean.setName("保存条件：");
            goodsDescribeBean.setValue(bean.getDetails().getSaveCondition());
            describeBeans.add(goodsDescribeBean);
        }
        if (bean.getDetails().getExpiration() != 0) {
            GoodsDescribeBean goodsDescribeBean = new GoodsDescribeBean();
            goodsDescribeBean.setName("保质期：");
            goodsDescribeBean.setValue(bean.getSubordination().getExpiration() + "天");
            describeBeans.add(goodsDescribeBean);
        }

        // Reset first so that both stay hidden for the 0 and 1 cases and only the default case
        // reveals them.
        tv_more.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);

        switch (describeBeans.size()) {
            case 0:
                ll_goods_describe.setVisibility(View.GONE);
                break;
            case 1:
                ll_goods_describe.setVisibility(View.VISIBLE);
                ll_goods_describe_1.setVisibility(View.VISIBLE);
                ll_goods_describe_2.setVisibility(View.GONE);
                tv_goods_describe_key_1.setText(describeBeans.get(0).getName());
                tv_goods_describe_value_1.setText(describeBeans.get(0).getValue());
                break;
            default:
                ll_goods_describe.setVisibility(View.VISIBLE);
                ll_goods_describe_1.setVisibility(View.VISIBLE);
                ll_goods_describe_2.setVisibility(View.VISIBLE);
                tv_goods_describe_key_1.setText(describeBeans.get(0).getName());
                tv_goods_describe_value_1.setText(describeBeans.get(0).getValue());
                tv_goods_describe_key_2.setText(describeBeans.get(1).getName());
                tv_goods_describe_value_2.setText(describeBeans.get(1).getValue());
                tv_more.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.VISIBLE);
                break;
        }
        // The inspection icon shows if either image field is set. A click passes the one that is
        // set, or both joined by a comma.
        if (TextUtils.isEmpty(bean.getDetails().getInspection()) && TextUtils.isEmpty(bean.getDetails().getQuality())) {
            iv_jc.setVisibility(View.GONE);
        } else {
            iv_jc.setVisibility(View.VISIBLE);
            iv_jc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(bean.getDetails().getInspection())) {
                        startActivity(new Intent(GoodsDetailActivity.this, ImagesShowActivity.class).putExtra("url", bean.getDetails().getQuality()));
                    } else if (TextUtils.isEmpty(bean.getDetails().getQuality())) {
                        startActivity(new Intent(GoodsDetailActivity.this, ImagesShowActivity.class).putExtra("url", bean.getDetails().getInspection()));
                    } else {
                        startActivity(new Intent(GoodsDetailActivity.this, ImagesShowActivity.class).putExtra("url", bean.getDetails().getInspection() + "," + bean.getDetails().getQuality() ));
                    }
                }
            });
        }

        // The popup is rebuilt last, from the same bean as the inline description.
        initPopupWindow(bean, describeBeans);
    }

    /**
     * 显示商品规格
     */
    private void showSpecifications(GoodDetailsBean.DetailsBean.YcGoodsSkuListBean bean) {
        //商品价格
        mTvPrice.setText("￥" + bean.getSalePrice());
        // A null market price hides the struck-through price view.
        if (bean.getMarketOnePrice() == null) {
            mTvMarkPrice.setVisibility(View.GONE);
        } else {
            //商品市场价
            mTvMarkPrice.setVisibility(View.VISIBLE);
            mTvMarkPrice.setText("￥" + bean.getMarketOnePrice());
        }
        // The stock count view is hidden for every spec.
        tv_stocknum.setVisibility(View.GONE);
        // 购物车的商品数量
        mTvNum.setText(bean.getCartNum() + "");
        // A count of 0 shows the add-to-cart button and hides the +/- row; any other count does
        // the reverse.
        if (bean.getCartNum() == 0) {
            mLlGwc.setVisibility(View.GONE);
            mTvGwc.setVisibility(View.VISIBLE);
        } else {
            mLlGwc.setVisibility(View.VISIBLE);
            mTvGwc.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodDetailsFail(String message) {
        // The dialog cannot be cancelled, and its only button closes this screen.
        new AlertView("提示", message, null, new String[]{"确定"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                finish();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void updateCartSuccess(int type, String msg) {
        // Applies the saved cartNum to the target. Type 1 updates the checked spec and redraws
        // price and count. Types 2 and 3 update the first SKU at cartPosition in their list. Any
        // other type changes nothing.
        if (type == 1) {
            for (GoodDetailsBean.DetailsBean.YcGoodsSkuListBean bean : mGoodsSpecificationsList) {
                if (bean.isCheck()) {
                    bean.setCartNum(cartNum);
                    showSpecifications(bean);
                }
            }
            mGoodsSpecificationsAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            mSimilarList.get(cartPosition).getYcGoodsSkuList().get(0).setCartNum(cartNum);
            mSimilarAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            mRecommendList.get(cartPosition).getYcGoodsSkuList().get(0).setCartNum(cartNum);
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateCartFail(String message) {
        showMsg(message);
    }

    @Override
    public void getYcUserOftenBuySuccess(String str) {
        // The returned string is not shown; a fixed "added" message is shown instead.
        showMsg("加入成功");
    }

    @Override
    public void getYcUserOftenBuyFail(String message) {
        showMsg(message);
    }

    @Override
    public void getRecommendSuccess(List<RecommendBean> beans) {
        // Replaces the whole recommended list; cartPosition indexes into this list for type 3
        // updates.
        mRecommendList.clear();
        mRecommendList.addAll(beans);
        // Refreshes the recommended grid after the list has been replaced.
        mRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendFail(String message) {
        showMsg(message);
    }


}
