/*
 * Connects the home view to HomeModel. Each Presenter method starts one asynchronous model call
 * and supplies an ApiCallBack whose onSuccess and onFailure overrides pass the unwrapped data or
 * message to the matching View method. Results already arrive on the main thread, so the view
 * calls need no thread switch. Every forward is skipped when getView() returns null, so a late
 * response is dropped without error. Only the goods list keeps request state: a page reaches the
 * view only if no goods request was made after it; the others each deliver their own result.
 */
package com.quarador.cloudcuisine.ui.home.home.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.home.bean.YCIconBean;
import com.quarador.cloudcuisine.ui.home.home.mvp.contract.HomeContract;
import com.quarador.cloudcuisine.ui.home.home.mvp.model.HomeModel;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Created once per presenter and reused for every request; it keeps no state of its own.
     */
    private HomeModel mModel;
    /**
     * How many goods requests were made; a reply is passed on only for the latest, so a page asked
     * for under an earlier filter or page never lands in the list made for the current one.
     */
    private int goodsRequests;

    public HomePresenter(HomeContract.View mView) {
        // The view is handed to BasePresenter, and every callback below reads it back through
        // getView().
        super(mView);
        mModel = new HomeModel();
    }

    @Override
    public void getYcIcon() {
        mModel.getYcIcon(new ApiCallBack<List<YCIconBean>>() {
            @Override
            protected void onSuccess(List<YCIconBean> mData, String message) {
                // When no view is available the data is simply discarded.
                if (getView() != null) {
                    getView().getYcIconSuccess(mData);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().getYcIconFail(message);
                }
            }
        });
    }

    @Override
    public void getFirstClassCategory() {
        mModel.getFirstClassCategory(new ApiCallBack<List<ClassCategoryBean>>() {
            @Override
            protected void onSuccess(List<ClassCategoryBean> mData, String message) {
                if (getView() != null) {
                    getView().getFirstClassCategorySuccess(mData);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().getFirstClassCategoryFail(message);
                }
            }
        });
    }

    @Override
    public void getchildThree(String id) {
        mModel.getchildThree(id, new ApiCallBack<List<ClassCategoryBean>>() {

            @Override
            protected void onSuccess(List<ClassCategoryBean> mData, String message) {
                if (getView() != null) {
                    getView().getchildThreeSuccess(mData);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().getchildThreeFail(message);
                }
            }
        });
    }


    @Override
    public void getGoodsList(String codeThree, String codeTwo, String codeOne, String specialOne, String specialTwo, int current) {

        // All six arguments are forwarded unchanged; the fixed 10 is added inside HomeModel.
        final int request = ++goodsRequests;
        mModel.getGoodsList(codeThree,codeTwo,codeOne, specialOne,specialTwo, current, new ApiCallBack<GoodsListBean>() {
            @Override
            protected void onSuccess(GoodsListBean mData, String message) {
                if (getView() != null && request == goodsRequests) {
                    getView().getGoodsListSuccess(mData);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null && request == goodsRequests) {
                    getView().getGoodsListFail(message);
                }
            }
        });
    }

    @Override
    public void updateCart(String id, String skuNum) {
        // A raw ApiCallBack, so onSuccess receives an untyped Object that is ignored.
        mModel.updateCart(id, skuNum, new ApiCallBack() {
            @Override
            protected void onSuccess(Object mData, String message) {
                if (getView() != null) {
                    // Always passes an empty string, so the view never sees the server message on
                    // success.
                    getView().updateCartSuccess("");
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().updateCartFail(message);
                }
            }
        });
    }
}
