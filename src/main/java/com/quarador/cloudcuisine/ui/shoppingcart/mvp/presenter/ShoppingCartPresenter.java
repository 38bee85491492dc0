/*
 * Forwards the shopping-cart screen's requests (loading the cart, changing a quantity, deleting
 * items, the default value lookup and recommendations) to one ShoppingCartModel. It passes each
 * outcome to the view only if getView() is not null. Loads and lookups hand the parsed data to the
 * view. The update and delete calls discard the reply body and report success with an empty
 * string. Failures carry only the message text. No cart state is kept here, and the presenter
 * itself does not reload the cart after a change.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShoppingCartListBean;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.contract.ShoppingCartContract;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.model.ShoppingCartModel;

import java.util.List;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View> implements
        ShoppingCartContract.Presenter {

    /**
     * Single model shared by all five requests of this presenter.
     */
    private ShoppingCartModel mModel = new ShoppingCartModel();

    public ShoppingCartPresenter(ShoppingCartContract.View view) {
        super(view);
    }

    @Override
    public void getShopCart() {
        mModel.getShopCart(new ApiCallBack<List<ShoppingCartListBean>>() {
            @Override
            protected void onSuccess(List<ShoppingCartListBean> data, String msg) {
                if (getView() != null)
                    getView().getShopCartSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getShopCartFail(msg);
            }
        });
    }

    @Override
    public void updateCart(final int type, String skuId, String quantity) {
        // type is never sent to the model. It is captured (hence final) so the success callback
        // can tell the view which update finished. For example, updateCart(2, "7", "3") ends in
        // updateCartSuccess(2, "").
        mModel.updateCart(skuId, quantity, new ApiCallBack() {
            // The raw ApiCallBack types data as Object, and it is not read.
            @Override
            protected void onSuccess(Object data, String msg) {
                if (getView() != null)
                    getView().updateCartSuccess(type, "");
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().updateCartFail(msg);
            }
        });
    }

    @Override
    public void deleteCart(String cart_ids) {
        // cart_ids reaches the model as one string, unsplit. On success the reply is ignored and
        // an empty string is reported.
        mModel.deleteCart(cart_ids, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (getView() != null)
                    getView().deleteCartSuccess("");
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().deleteCartFail(msg);
            }
        });
    }

    @Override
    public void getDefaultValue(String code) {
        // Same request as in the order-confirm screen. The code passes through unchanged, and
        // the raw string result goes to the view.
        mModel.getDefaultValue(code, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null)
                    getView().getDefaultValueSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getDefaultValueFail(msg);
            }
        });
    }

    @Override
    public void getRecommend() {
        mModel.getRecommend(new ApiCallBack<List<RecommendBean>>() {
            @Override
            protected void onSuccess(List<RecommendBean> data, String msg) {
                if (getView() != null)
                    getView().getRecommendSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getRecommendFail(msg);
            }
        });
    }
}
