/*
 * Holds the server addresses and the Retrofit service interface Api. Every Api method declares its
 * path relative to BASE_URL and returns an RxJava Observable of a ResponseBean, whose code and
 * data ApiCallBack later interprets. Simple inputs travel as @Query values and larger ones as a
 * caller-built RequestBody.
 */
package com.quarador.cloudcuisine.network;

import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.GoodDetailsBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.home.home.bean.YCIconBean;
import com.quarador.cloudcuisine.ui.login.bean.QiNiuToken;
import com.quarador.cloudcuisine.ui.login.bean.YcAreaBean;
import com.quarador.cloudcuisine.ui.my.bean.AfterDetailBean;
import com.quarador.cloudcuisine.ui.my.bean.AfterListBean;
import com.quarador.cloudcuisine.ui.my.bean.BannerBean;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;
import com.quarador.cloudcuisine.ui.order.bean.OrderDetailBean;
import com.quarador.cloudcuisine.ui.order.bean.OrderListBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.PsDateBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShoppingCartListBean;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MyApi {

    //图片地址
    public static final String BASE_IMG = "https://img.example/";

    /**
     * Evaluated once at class load: the system property cloudcuisine.server replaces the default
     * host and /app/ is appended, so setting the property later does not change it.
     */
    public static final String PREFIX = System.getProperty("cloudcuisine.server", "https://server.example:7041") + "/app/";

    /**
     * Retrofit requires a base URL ending in a slash. With it, a relative path such as ycIcon
     * resolves to PREFIX followed by ycIcon instead of replacing the app segment.
     */
    public static final String BASE_URL = PREFIX;

    /**
     * Page addresses built on the same prefix, used outside the Api interface.
     */
    public static final String yszc = PREFIX + "ysgz.html ";

    public static final String UserServiceAgreement = PREFIX + "sygz.html ";
    public static final String AfterSaleRuler = PREFIX + "shgz.html ";

    /**
     * Retrofit generates the implementation from these annotations, so an endpoint is added by
     * declaring an annotated method.
     */
    public interface Api {
        /***
         * 登录 注册模块
         * */
        @GET("sys/sendMessage")
        Observable<ResponseBean<String>> getSys(@Query("phone") String phone, @Query("type") String type);
        /**
         * Account and password updates post a body the caller builds; neither its fields nor its
         * media type are fixed here.
         */
        @POST("sys/updateAccount")
        Observable<ResponseBean<String>> updateAccount(@Body RequestBody requestBody);
        @POST("sys/updatePwd")
        Observable<ResponseBean<String>> updatePwd(@Body RequestBody requestBody);

        /**获取上传七牛token*/
        @GET("qiNiu/getUploadToken")
        Observable<ResponseBean<QiNiuToken>> getQiNiuToken();
        /**商家认证*/
        @POST("ycShopAuth")
        Observable<ResponseBean> doycShopAuth(@Body RequestBody requestBody);

        /**首页 */
        @GET("ycUserOftenBuy/oftenBuy")
        Observable<ResponseBean> getYcUserOftenBuy(@Query("goooId") String goooId);
        /**获取首页图标分类*/
        @GET("ycIcon")
        Observable<ResponseBean<List<YCIconBean>>> getYcIcon();
        /**首页轮播图*/
        @GET("ycBanner")
        Observable<ResponseBean<List<BannerBean>>> getycBanner();
        /**获取默认值数据字典 */
        //配送时间list,优惠券数量list,满减数量list    {"配送时间list":[],"优惠券数量list":[],"满减数量list":[],"客服电话":"xxx"}
        /**优惠券数量list Coupon
         * 配送时间list PsArrivalTime
         * 满减数量list FullMinus
         * 客服电话 CustomerPhone */
        @GET("ycDefaultValue/defaultValue")
        Observable<ResponseBean<String>> getDefaultValue(@Query("key") String key);

       /**
        *热门关键字
        * */
        @GET("yunChuCategory/recommend")
        Observable<ResponseBean<List<GoodsListBean.RecordsBean>>> getRecommendGoods();
        /**
         * 搜索
         * */
        @GET("yunChuCategory/search")
        Observable<ResponseBean<GoodsListBean>> getSearchGoods(@Query("name") String name,
                                                               @Query("current") int current,
                                                               @Query("size") int size);

        /**获取全部地区*/
        @GET("ycArea")
        Observable<ResponseBean<List<YcAreaBean>>> getYcArea();
        /**获取个人信息*/
        @GET("sys/userInfo")
        Observable<ResponseBean<UserInfoBean>> getUserInfo();
        /**首页推荐和猜你喜欢*/
        @GET("yunChuCategory/recommend")
        Observable<ResponseBean<List<RecommendBean>>> getRecommend();
        /**
         * Same element type as getRecommend, read from the peopleBuy path instead.
         */
        @GET("yunChuCategory/peopleBuy")
        Observable<ResponseBean<List<RecommendBean>>> getPeopleBuy();

        /**商品分类*/
        @GET("yunChuCategory/parent")
        Observable<ResponseBean<List<ClassCategoryBean>>> getFirstClassCategory();
        /**
         * Categories have three levels: getFirstClassCategory lists the top, and child and
         * childThree each take a parent id and list the level below it.
         */
        @GET("yunChuCategory/child")
        Observable<ResponseBean<List<ClassCategoryBean>>> getChildCategory(@Query("id") String id);
        @GET("yunChuCategory/childThree")
        Observable<ResponseBean<List<ClassCategoryBean>>> getChildThreeCategory(@Query("id") String id);
        /**获取配送日期*/
        @GET("ycDefaultValue/getPsDate")
        Observable<ResponseBean<PsDateBean>> getPsDate();

        /**获取商品列表*/
        @GET("yunChuCategory/goodsList")
        Observable<ResponseBean<GoodsListBean>> getGoodsList(@Query("codeThree") String codeThree,
                                                             @Query("codeTwo") String codeTwo,
                                                             @Query("codeOne") String codeOne,
                                                             @Query("specialOne") String specialOne,
                                                             @Query("specialTwo") String specialTwo,
                                                             @Query("current") int current,
                                                             @Query("size") int size);
        /**商品详情*/
        @GET("yunChuCategory/goodDetails")
        Observable<ResponseBean<GoodDetailsBean>> getGoodDetails(@Query("goodId") String goodId);
        /****购物车接口***/
        @GET("shopCart")
        Observable<ResponseBean<List<ShoppingCartListBean>>> shopCart();
        /**
         * Data is a boxed Integer, so ApiCallBack passes null, not zero, when the server omits it.
         */
        @GET("shopCart/cartNum")
        Observable<ResponseBean<Integer>> getCartNum();

        /**
         * Raw ResponseBean, so no data type is declared; id and num both travel as query strings.
         */
        @GET("shopCart/updateCart")
        Observable<ResponseBean> updateCart(@Query("id") String id,@Query("num") String num);
        /**
         * A DELETE request carrying every id in the one ids query value.
         */
        @DELETE("shopCart/deleteCart")
        Observable<ResponseBean<ShoppingCartListBean>> deleteCart(@Query("ids") String ids);

        /***订单模块***/
        @POST("ycOrder/createMore")
        Observable<ResponseBean<String>> doShopOrder(@Body RequestBody requestBody);
        /**支付*/
        @GET("pay/appPay")
        Observable<ResponseBean<String>> alipay(@Query("id") String id);

        /**
         * Filters by orderStatus and pages with current and size, the same pair used by
         * getSearchGoods, getGoodsList and getAfterList.
         */
        @GET("ycOrder/myOrder")
        Observable<ResponseBean<OrderListBean>> getMyOrder(@Query("orderStatus") String orderStatus,
                                                           @Query("current") int current,
                                                           @Query("size") int size);

        /**
         * This call and the three order actions below all name the order by the id query value.
         */
        @GET("ycOrder/detail")
        Observable<ResponseBean<OrderDetailBean>> getOrderDetail(@Query("id") String id);
        /**
         * Delete, cancel and sign change order state, yet they are plain GET requests without a
         * body.
         */
        @GET("ycOrder/delete")
        Observable<ResponseBean<String>> doOrderDelete(@Query("id") String id);
        @GET("ycOrder/cancel")
        Observable<ResponseBean<String>> doOrderCancel(@Query("id") String id);
        @GET("ycOrder/sign")
        Observable<ResponseBean<String>> doOrderSign(@Query("id") String id);
        /**售后记录*/
        @GET("ycOrder/afterList")
        Observable<ResponseBean<AfterListBean>> getAfterList(@Query("current") int current,@Query("size") int size);
        /**撤销申请*/
        @GET("ycOrder/cancelAfter")
        Observable<ResponseBean> doCancelAfter(@Query("applyNo") String applyNo);
        /**删除售后*/
        @GET("ycOrder/delAfter")
        Observable<ResponseBean> doDelAfter(@Query("applyNo") String applyNo);
        /**售后详情*/
        @GET("ycOrder/afterDetails")
        Observable<ResponseBean<AfterDetailBean>> getAfterDetail(@Query("applyNo") String applyNo);

        /**
         * These two post caller-built bodies, unlike the GET order actions around them.
         */
        @POST("ycOrder/noThink")
        Observable<ResponseBean<String>> doOrderNoThank(@Body RequestBody requestBody);
        @POST("ycOrder/apply")
        Observable<ResponseBean<String>> doOrderApply(@Body RequestBody requestBody);
        /**
         * Takes the order id as a query value and returns a String payload.
         */
        @GET("ycOrder/remind")
        Observable<ResponseBean<String>> doOrderRemind(@Query("id") String id);

        /**撤销退款*/
        @GET("ycOrder/cancelRefund")
        Observable<ResponseBean> doCancelRefund(@Query("applyNo") String applyNo);

        /*****地址模块*****/
        @GET("ycUserAddr/addrList")
        Observable<ResponseBean<List<AddressBean>>> getAddrList();
        /**
         * Takes addrId and, like updateCart, declares a raw ResponseBean.
         */
        @GET("ycUserAddr/default")
        Observable<ResponseBean> setAddrDefault(@Query("addrId") String addrId);

        /**更新检查*/
        @GET("version/version")
        Observable<ResponseBean<VersonBean>> getVersion();

    }


}
