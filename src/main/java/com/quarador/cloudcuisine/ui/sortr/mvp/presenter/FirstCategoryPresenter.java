/*
 * Passes screen requests to a FirstCategoryModel and turns each reply into the matching success or
 * fail call on the view. Each callback first checks that getView() is not null and drops the reply
 * if it is. Goods requests share one counter, so only the newest one reaches the view. The two
 * category loads and cart updates have no such guard, so overlapping replies reach the view in the
 * order they arrive.
 */
package com.quarador.cloudcuisine.ui.sortr.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.ui.sortr.mvp.contract.FirstCategoryContract;
import com.quarador.cloudcuisine.ui.sortr.mvp.model.FirstCategoryModel;

import java.util.List;

public class FirstCategoryPresenter extends BasePresenter<FirstCategoryContract.View> implements FirstCategoryContract.Presenter {
    /**
     * One model per presenter, holding no state of its own.
     */
    private FirstCategoryModel mModel = new FirstCategoryModel();
    /**
     * How many goods requests were made; a reply is passed on only for the latest, so a page asked
     * for under an earlier tab, chip or page never lands in the list made for the current one.
     */
    private int goodsRequests;


    public FirstCategoryPresenter(FirstCategoryContract.View view) {
        super(view);
    }


    @Override
    public void getChildCategory(String id) {
        mModel.getChildCategory(id, new ApiCallBack<List<ClassCategoryBean>>() {
            @Override
            protected void onSuccess(List<ClassCategoryBean> data, String msg) {
                if (getView() != null) {
                    getView().getChildCategorySuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getChildCategoryFail(msg);
                }
            }
        });
    }


    @Override
    public void getThreeChildCategory(String cateId) {
        mModel.getThreeChildCategory(cateId, new ApiCallBack<List<ClassCategoryBean>>() {
            @Override
            protected void onSuccess(List<ClassCategoryBean> data, String msg) {
                if (getView() != null) {
                    getView().getThreeChildCategorySuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getThreeChildCategoryFail(msg);
                }
            }
        });
    }

    @Override
    public void getGoodsList(String codeThree,
                             String codeTwo,
                             String codeOne,
                             String specialOne,
                             String specialTwo,
                             int pageIndex) {
        // Pre-increment records this call's number. A first call sets request and goodsRequests to
        // 1. A second call made before the first reply sets goodsRequests to 2, so when the first
        // reply then arrives 1 != 2 and it is dropped. The model delivers replies on the main
        // thread, where the counter is compared.
        final int request = ++goodsRequests;
        mModel.getGoodsList(codeThree, codeTwo, codeOne, specialOne, specialTwo, pageIndex, new ApiCallBack<GoodsListBean>() {
            @Override
            protected void onSuccess(GoodsListBean data, String msg) {
                if (getView() != null && request == goodsRequests) {
                    // Each page of the latest request goes to the view as it arrives; merging
                    // pages and choosing where to append is left to the view.
                    getView().getGoodsListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // A failure of an older request is dropped as well, so the view never shows an
                // error for a list it no longer displays.
                if (getView() != null && request == goodsRequests) {
                    getView().getGoodsListFail(msg);
                }
            }
        });
    }

    @Override
    public void updateCart(String skuId, String goodsNumber) {
        mModel.updateCart(skuId, goodsNumber, new ApiCallBack() {
            // The raw callback gives data as Object, which is ignored; only the fact of success is
            // reported.
            @Override
            protected void onSuccess(Object data, String msg) {
                if (getView() != null) {
                    // The server's msg is not forwarded here, unlike in onFailure.
                    getView().updateCartSuccess("");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().updateCartFail(msg);
                }
            }
        });
    }


}
