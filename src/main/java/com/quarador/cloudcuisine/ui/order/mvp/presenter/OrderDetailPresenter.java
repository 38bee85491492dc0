/*
 * Forwards order-detail actions from a view to an OrderDetailModel and routes each outcome back to
 * that view. Every public method hands its single argument unchanged to the model method of the
 * same name, along with an anonymous ApiCallBack. That callback's onSuccess calls the view's
 * matching ...Success method with the returned data, and its onFailure calls ...Fail with the
 * error message. Each callback checks getView() first, so a result that arrives while the view is
 * null is dropped. The model is the only state, and the methods can be called in any order.
 */
package com.quarador.cloudcuisine.ui.order.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.order.bean.OrderDetailBean;
import com.quarador.cloudcuisine.ui.order.mvp.contract.OrderDetailContract;
import com.quarador.cloudcuisine.ui.order.mvp.model.OrderDetailModel;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * Built in the constructor, before any request method can run, so it is never null when a
     * method uses it.
     */
    private OrderDetailModel mModel;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        super(view);
        mModel = new OrderDetailModel();
    }

    @Override
    public void getOrderDetail(String id) {
        // The detail call is the only one here whose result is a bean rather than a String. The
        // bean reaches the view as received, and the msg argument of onSuccess goes unused here,
        // as in every other callback.
        mModel.getOrderDetail(id, new ApiCallBack<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean bean, String msg) {
                // The same guard appears in each callback: without it, a reply arriving with no
                // view attached would throw a NullPointerException when calling into the view.
                if (getView() != null) {
                    getView().getOrderDetailSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getOrderDetailFail(msg);
                }
            }
        });
    }

    @Override
    public void doRemind(String orderId) {
        mModel.doRemind(orderId, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String content, String msg) {
                if (getView() != null) {
                    getView().doRemindSuccess(content);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doRemindFail(msg);
                }
            }
        });
    }

    @Override
    public void doSign(String orderId) {
        mModel.doSign(orderId, new ApiCallBack<String>() {

            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().doSignSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doSignFail(msg);
                }
            }
        });
    }

    @Override
    public void doOrderDelete(String orderId) {
        mModel.doOrderDelete(orderId, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().doOrderDeleteSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doOrderDeleteFail(msg);
                }
            }
        });
    }

    @Override
    public void doOrderCancel(String orderId) {
        mModel.doOrderCancel(orderId, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().doOrderCancelSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doOrderCancelFail(msg);
                }
            }
        });
    }

    @Override
    public void doOrderNoThank(String json) {
        // The json argument is a prebuilt request body string; the presenter neither parses nor
        // checks it, so its format is settled between the caller and the model.
        mModel.doOrderNoThank(json, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().doOrderNoThankSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doOrderNoThankFail(msg);
                }
            }
        });
    }

    @Override
    public void alipay(String id) {
        // On success the String from the model goes straight to alipaySuccess; what it holds is
        // decided by the model and the view.
        mModel.alipay(id, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().alipaySuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().alipayFail(msg);
                }
            }
        });
    }

    @Override
    public void doOrderApply(String json) {
        // Like doOrderNoThank, this takes a JSON string rather than an id and forwards it
        // untouched.
        mModel.doOrderApply(json, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().doOrderApplySuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doOrderApplyFail(msg);
                }
            }
        });
    }
}
