/*
 * Forwards order-list actions from a view to an OrderListModel and sends each outcome back to that
 * view. Each public method passes its arguments to the same-named model method with an anonymous
 * ApiCallBack. That callback's onSuccess calls the view's matching ...Success method and its
 * onFailure calls ...Fail with the message, both skipped when getView() returns null. Apart from
 * the list query, the actions match those of the detail presenter, minus the cancel action. The
 * model is the only state, and no call depends on another having run first.
 */
package com.quarador.cloudcuisine.ui.order.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.order.bean.OrderListBean;
import com.quarador.cloudcuisine.ui.order.mvp.contract.OrderLsitContract;
import com.quarador.cloudcuisine.ui.order.mvp.model.OrderListModel;

public class OrderListPresenter extends BasePresenter<OrderLsitContract.View> implements OrderLsitContract.Presenter {

    /**
     * Built in the constructor, so every request method finds it set.
     */
    private OrderListModel mModel;

    public OrderListPresenter(OrderLsitContract.View view) {
        super(view);
        mModel = new OrderListModel();
    }

    @Override
    public void getOrderList(String type, int current) {
        // type and current go to the model as given. current is also captured by the callback and
        // handed back with the bean, so each reply is paired with the page it asked for. For
        // example, if requests for page 1 and page 2 overlap, the reply to the second still
        // reports 2, whichever answers first.
        mModel.getOrderList(type, current, new ApiCallBack<OrderListBean>() {
            @Override
            protected void onSuccess(OrderListBean bean, String msg) {
                // Keeps a reply that comes back after the view is gone from calling into a null
                // view; every callback below repeats this guard.
                if (getView() != null) {
                    getView().getOrderListSuccess(current, bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getOrderListFail(msg);
                }
            }

        });
    }

    @Override
    public void doRemind(String id) {
        mModel.doRemind(id, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().doRemindSuccess(data);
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
    public void doSign(String id) {
        mModel.doSign(id, new ApiCallBack<String>() {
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
    public void doOrderDelete(String id) {
        mModel.doOrderDelete(id, new ApiCallBack<String>() {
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
    public void doOrderNoThank(String json) {
        // json is passed through as an opaque string; nothing here parses or validates it.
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
        // The String returned on success goes to alipaySuccess untouched; the msg parameter of
        // onSuccess is ignored here, as in every callback in this class.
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
