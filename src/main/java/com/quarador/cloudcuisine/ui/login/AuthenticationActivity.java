/*
 * Collects a shop's verification details (a shop name, a city and district picked from a two-level
 * list, a street address from device location or a map-picking screen, a contact name and one
 * storefront photo) and submits them. The submit button is disabled until updateLoginView finds
 * every required field filled. Submitting is a chain: the click asks the presenter for an upload
 * token, getQiNiuTokenSuccess passes it to UpPic, which uploads the first photo with the Qiniu
 * SDK, and the upload callback calls UpInfo, which serializes an AuthBean with Gson and sends it
 * through the presenter. The location callback and the map-picker result share the address fields,
 * and once an address name is set, later location fixes no longer overwrite it.
 */
package com.quarador.cloudcuisine.ui.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.perssion.PermissionHelper;
import com.quarador.cloudcuisine.perssion.PermissionInterface;
import com.quarador.cloudcuisine.ui.login.adapter.PhotoChoiceAdapter;
import com.quarador.cloudcuisine.ui.login.bean.AuthBean;
import com.quarador.cloudcuisine.ui.login.bean.QiNiuToken;
import com.quarador.cloudcuisine.ui.login.bean.YcAreaBean;
import com.quarador.cloudcuisine.ui.login.mvp.contract.AuthenticationContract;
import com.quarador.cloudcuisine.ui.login.mvp.presenter.AuthenticationPresenter;
import com.quarador.cloudcuisine.ui.main.IamgeShowActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.GlideLoader;
import com.quarador.cloudcuisine.util.LocationUtil;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.SoftInputUtils;
import com.quarador.cloudcuisine.util.WidgetController;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * As a LocationSource, it lets the map start and stop location. As a PermissionInterface, it gets
 * PermissionHelper's results. As the contract View, it receives every presenter result through the
 * success and fail callbacks below.
 */
public class AuthenticationActivity extends BaseActivity implements LocationSource, PermissionInterface, AuthenticationContract.View {
    @BindView(R.id.et_shopname)
    EditText mEtShopName;
    @BindView(R.id.tv_choose_addr)
    TextView mTvChooseAddr;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.photo_recyclerview)
    RecyclerView mPhotoRecyclerview;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.view_status)
    View mViewStatus;
    /**
     * Set by activate and cleared by deactivate; the location callback forwards each fix to it so
     * the map can draw its location layer.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    private AMap aMap;
    private AuthenticationPresenter mPresenter;
    private LocationUtil locationUtil;
    /**
     * strlgt and strlat hold coordinates as text, filled by either the location callback or the
     * map-picker result. UpInfo sends them as they are, so they stay empty strings if neither
     * source ever reported. areaCode is the chosen district id as text.
     */
    String areaCode, strlgt = "", strlat = "", strAddressName = "";
    /**
     * District name from the last accepted picker choice; UpInfo sends it as the area name.
     */
    private String  areaName;
    /**
     * Filled by getYcAreaSuccess; doChooseCity reads only element 0, whose children are the
     * cities.
     */
    private List<YcAreaBean> mAreaList = new ArrayList<>();
    /**
     * Local file paths of chosen photos, shared by reference with the adapter. The picker and the
     * adapter both cap it at one entry, and UpPic uploads only index 0.
     */
    private List<String> mPicList = new ArrayList<>();
    PhotoChoiceAdapter mAdapter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new AuthenticationPresenter(this);
        // The helper calls back requestPermissionsSuccess or requestPermissionsFail, which set
        // isPermissionOk.
        mPermissionHelper = new PermissionHelper(this, this);
        mPermissionHelper.requestPermissions();
        // The adapter gets this same mPicList instance, so later edits to the list only need
        // notifyDataSetChanged to show.
        mAdapter = new PhotoChoiceAdapter(this, mPicList, onAddPicClickListener, onDelPicClickListener, mOnTouchPicClickListener);
        mAdapter.setMaxSize(1);
        mPhotoRecyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        mPhotoRecyclerview.setAdapter(mAdapter);
        // Runs once at setup so the button starts in the disabled or enabled state that matches
        // the current fields.
        updateLoginView();
    }

    /**
     * The add tile opens the same single-image picker as the ll_choose_img click; the result
     * returns through onActivityResult under REQUEST_SELECT_IMAGES_CODE.
     */
    private PhotoChoiceAdapter.onAddPicClickListener onAddPicClickListener = new PhotoChoiceAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            ImagePicker
                    .getInstance()
                    .setTitle("\u9009\u62e9\u95e8\u5934\u56fe")//设置标题
                    .showCamera(true)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .setMaxCount(1)//设置最大选择图片数目
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                    .start(AuthenticationActivity.this, REQUEST_SELECT_IMAGES_CODE);  //REQEST_SELECT_IMAGES_CODE为Intent调用的requestCode
        }
    };
    /**
     * onActivityResult tells results apart by request code: 9 for the image picker and 100 for the
     * map picker, so the two must stay distinct.
     */
    public final int REQUEST_SELECT_IMAGES_CODE = 9;
    private PhotoChoiceAdapter.onDelPicClickListener onDelPicClickListener = new PhotoChoiceAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            // The position comes from the adapter, and removal is done on the shared list before
            // the grid is redrawn.
            mPicList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    };
    private PhotoChoiceAdapter.onTouchPicClickListener mOnTouchPicClickListener = new PhotoChoiceAdapter.onTouchPicClickListener() {
        @Override
        public void onTouchPicClick(int position) {
            // The local file path is passed under the extra name "url".
            startActivity(new Intent(AuthenticationActivity.this, IamgeShowActivity.class).putExtra("url", mPicList.get(position)));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because mapView is a bound field. MapView also needs every
        // lifecycle call forwarded, which this method, onResume, onPause, onDestroy and
        // onSaveInstanceState do.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * The area list is fetched up front; the city picker refuses to open until it has arrived.
     */
    @Override
    protected void initData() {
        //获取城市区域
        mPresenter.getYcArea();
    }

    /**
     * Only the two typed fields need watchers. The city, address and photo fields change in code
     * paths that call updateLoginView themselves.
     */
    @Override
    protected void initEvent() {
        // 监听
        mEtShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginView();
            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginView();
            }
        });
    }

    @OnClick({R.id.toobar_back, R.id.tv_choose_addr, R.id.tv_address, R.id.tv_lxkf, R.id.ll_choose_img, R.id.tv_sub})
    public void OnClick(View view) {
        // The keyboard is hidden for every handled click, before the switch.
        SoftInputUtils.forcedHide(this, mEtShopName);
        SoftInputUtils.forcedHide(this, mEtName);
        switch (view.getId()) {
            case R.id.toobar_back:
                // Stores main_page as 0 before returning to MainActivity and closing this screen.
                SPUtils.put("main_page", 0);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tv_lxkf:
                // Like the other guarded branches, this one goes on only when Common.isFastClick
                // returns true.
                if (!Common.isFastClick()) return;
                // The number comes from SPUtils under KFDH, with a fixed default when nothing is
                // stored.
                callPhone(String.valueOf(SPUtils.get("KFDH", "000000000000")));
                break;
            case R.id.ll_choose_img:
                ImagePicker
                        .getInstance()
                        .setTitle("\u9009\u62e9\u95e8\u5934\u56fe")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(this, REQUEST_SELECT_IMAGES_CODE);  //REQEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                break;
            case R.id.tv_choose_addr:
                if (!Common.isFastClick()) return;
                // An empty list means the area request failed or has not returned yet, so a
                // message is shown instead of an empty picker.
                if (mAreaList.size() == 0) {
                    showMsg("\u57ce\u5e02\u533a\u57df\u6570\u636e\u8bf7\u6c42\u5931\u8d25");
                    return;
                }
                doChooseCity();
                break;
            case R.id.tv_address:
                // Remembers the request, so requestPermissionsSuccess can open the map picker with
                // code 100 once permission is granted.
                isStartGodMap = true;
                if (isPermissionOk)
                    startActivityForResult(new Intent(this, GodMapActivity.class), 100);
                else
                    mPermissionHelper.requestPermissions();
                break;
            case R.id.tv_sub:
                if (!Common.isFastClick()) return;
                // These checks match updateLoginView's conditions. Their order decides which
                // message appears when several fields are empty.
                if (TextUtils.isEmpty(mEtShopName.getText().toString())) {
                    showMsg("\u8bf7\u8f93\u5165\u5e97\u94fa\u540d\u79f0");
                    return;
                }
                if (TextUtils.isEmpty(mTvChooseAddr.getText().toString())) {
                    showMsg("\u8bf7\u9009\u62e9\u57ce\u5e02");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
                    showMsg("\u8bf7\u9009\u62e9\u8be6\u7ec6\u5730\u5740");
                    return;
                }
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showMsg("\u8bf7\u8f93\u5165\u8054\u7cfb\u540d\u5b57");
                    return;
                }
                if (mPicList.size() == 0) {
                    showMsg("\u8bf7\u9009\u62e9\u7167\u7247");
                    return;
                }
                // The dialog stays up until doycShopAuthSuccess or one of the failure branches
                // (token, upload, submit) dismisses it.
                LoadingDialogShow("\u63d0\u4ea4\u4e2d");
                //先上传图片
                mPresenter.getQiNiuToken();
                break;
        }
    }

    private UploadManager uploadManager;
    private Configuration config;

    /**
     * Builds a default upload configuration, overridden by a system property, then uploads
     * mPicList's first path with the presenter-supplied token.
     */
    private void UpPic(QiNiuToken qiNiuToken) {
        config = new Configuration.Builder().build();
        // With the setting -Dcloudcuisine.server, that server is the upload host (over http).
        String server = System.getProperty("cloudcuisine.server");
        // For a property value made of scheme, host, port and path, getAuthority keeps only
        // host:port, which becomes the single fixed upload host with HTTPS turned off.
        if (server != null)
            config = new Configuration.Builder().zone(new FixedZone(new String[]{URI.create(server).getAuthority()})).useHttps(false).build();
        uploadManager = new UploadManager(config);
        // No key is passed, so the stored object's name is read back from the response's key
        // field.
        uploadManager.put(new File(mPicList.get(0)), null, qiNiuToken.getToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // optString gives an empty string if the response has no key field.
                    String picKey = response.optString("key");
                    // The public image address is a fixed base URL with the returned key appended.
                    UpInfo("https://img.cdn.example/" + picKey);
                } else {
                    LoadingDialogDis();
                    showMsg("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                }
            }
        }, null);
    }

    /**
     * Runs only after a successful upload, so the shop image URL always points at the uploaded
     * photo.
     */
    private void UpInfo(String shopImgUrl) {
        AuthBean authBean = new AuthBean();
        authBean.setShopImg(shopImgUrl);
        authBean.setShopName(mEtShopName.getText().toString().trim());
        // The typed detail is appended with no separator; for example, "North Rd" plus "Unit 3"
        // becomes "North RdUnit 3". An empty detail sends the picked address alone.
        if (TextUtils.isEmpty(mEtAddress.getText().toString().trim()))
            authBean.setShopAddr(mTvAddress.getText().toString().trim());
        else
            authBean.setShopAddr(mTvAddress.getText().toString().trim() + mEtAddress.getText().toString().trim());
        authBean.setLon(strlgt);
        authBean.setLat(strlat);
        authBean.setLinkPeople(mEtName.getText().toString().trim());
        authBean.setAreaName(areaName);
        authBean.setCityArea(areaCode);

        // The presenter receives the bean as a JSON string, not as an object.
        mPresenter.doycShopAuth(new Gson().toJson(authBean));
    }

    /**
     * Decides whether the address click opens the map picker directly or asks for permissions
     * again.
     */
    boolean isPermissionOk = false;

    /**
     * These two lists run in parallel: areaItems.get(i) holds the district names of
     * cityItems.get(i), giving the two picker columns.
     */
    private List<YcAreaBean.ChildrenBeanXX> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> areaItems = new ArrayList<>();

    /**
     * Builds picker data from the first top-level area entry, then shows a two-column city and
     * district picker.
     */
    private void doChooseCity() {
        // Only the first root's children are offered as cities.
        cityItems = mAreaList.get(0).getChildren();
        for (int i = 0; i < mAreaList.get(0).getChildren().size(); i++) {
            ArrayList<String> itemName = new ArrayList<>();
            for (int j = 0; j < mAreaList.get(0).getChildren().get(i).getChildren().size(); j++) {
                itemName.add(mAreaList.get(0).getChildren().get(i).getChildren().get(j).getName());
            }
            areaItems.add(itemName);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String cityName = "";
                // options1 indexes the city column and option2 the district column.
                if (cityItems.size() > 0) cityName = cityItems.get(options1).getPickerViewText();
                String areaName = "";
                if (areaItems.size() > 0 && areaItems.get(options1).size() > 0)
                    areaName = areaItems.get(options1).get(option2);
                // A city with no districts leaves areaName empty, so the choice is rejected and
                // nothing is stored.
                if (TextUtils.isEmpty(areaName)) {
                    showMsg("\u672a\u9009\u5230\u7a77\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                    return;
                }
                //获取区域id
                areaCode = cityItems.get(options1).getChildren().get(option2).getId() + "";
                // The field is written with an explicit qualifier because the local variable
                // areaName shadows it.
                AuthenticationActivity.this.areaName = areaName;
                mTvChooseAddr.setText(cityName + "/" + areaName);
                updateLoginView();
            }
        }).setTitleText("\u9009\u62e9\u57ce\u5e02\u533a\u57df").setCancelColor(Color.GRAY).setSubmitColor(Color.RED)
                .setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // Two lists make a linked picker: the second column follows the row chosen in the first.
        pvOptions.setPicker(cityItems, areaItems);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its paths under "selectItems"; they replace the list rather than
        // being added to it.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE) {
            if (data != null) {
                ArrayList<String> imagePaths = data.getStringArrayListExtra("selectItems");
                mPicList.clear();
                mPicList.addAll(imagePaths);
                mAdapter.notifyDataSetChanged();
                Log.e("zhl", "onActivityResult: " + imagePaths.get(0));

                updateLoginView();
            }
        } else if (requestCode == 100) {
            // A result without data leaves the address, coordinates and marker unchanged.
            if (data != null) {
                // Setting strAddressName here also makes the location callback ignore any later
                // fix.
                strAddressName = data.getStringExtra("address");
                mTvAddress.setText(data.getStringExtra("address"));
                strlgt = data.getStringExtra("lgt");
                strlat = data.getStringExtra("lat");
                // The coordinate strings are parsed back to doubles; LatLng and getMarkerOption
                // both take latitude first.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.valueOf(strlat), Double.valueOf(strlgt))));
                aMap.addMarker(locationUtil.getMarkerOption(strAddressName, Double.valueOf(strlat), Double.valueOf(strlgt)));
                updateLoginView();
            }
        }

    }

    /**
     * The map is fetched only once. The location callback is set up before the map gets this
     * LocationSource, because activate calls locationUtil.startLocate and can run once the
     * location layer is enabled.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setLocationCallBack();
        aMap.setLocationSource(this);//设置定位监听
        // Zoom level 15 is set before location starts, so later moves keep it.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
    }

    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double latitude, double longitude, AMapLocation location) {
                // 已有地址时不再使用定位结果
                if (!TextUtils.isEmpty(strAddressName)) return;
                // Stores the first fix's address and coordinates as text, in the same fields the
                // map picker fills.
                strAddressName = address;
                mTvAddress.setText(strAddressName);
                strlat = String.valueOf(latitude);
                strlgt = String.valueOf(longitude);
                mTvAddress.setText(address);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                // Passes the raw fix to the map's listener so its own location layer updates.
                mListener.onLocationChanged(location);
                aMap.addMarker(locationUtil.getMarkerOption(address, latitude, longitude));
            }
        });
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this to start locating; fixes then come back through the callback from
        // setLocationCallBack.
        mListener = listener;
        locationUtil.startLocate(getApplicationContext());
    }

    @Override
    public void deactivate() {
        // Clearing the listener is how the map stops this source from forwarding fixes.
        mListener = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView must receive the matching lifecycle events, as in the other forwarding overrides
        // here.
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public int getPermissionsRequestCode() {
        // PermissionHelper uses 1000 to recognize its own permission results.
        return 1000;
    }

    private PermissionHelper mPermissionHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper returns true when it recognized and handled the request code; other codes go
        // to the default handling.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String[] getPermissions() {
        // PermissionHelper requests this whole set together; location, camera, storage and
        // phone-state access are all included.
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    /**
     * Set when the address click happens, so a later grant can finish opening the map picker.
     */
    private boolean isStartGodMap = false;

    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        // The map picker opens here only if an address click asked for it.
        if (isStartGodMap) {
            startActivityForResult(new Intent(this, GodMapActivity.class), 100);
        }
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }

    @Override
    public void getYcAreaSuccess(List<YcAreaBean> areaList) {
        // Replaces earlier data so a repeated fetch does not duplicate areas.
        this.mAreaList.clear();
        this.mAreaList.addAll(areaList);
    }

    @Override
    public void getYcAreaFail(String message) {
        showMsg(message);
    }

    @Override
    public void doycShopAuthSuccess(String message) {
        LoadingDialogDis();
        // Stores is_auth as "0", then replaces this screen with AuthenticationUpActivity.
        SPUtils.put("is_auth", "0");
        startActivity(new Intent(this, AuthenticationUpActivity.class));
        finish();
    }

    @Override
    public void doycShopAuthFail(String message) {
        LoadingDialogDis();
        showMsg(message);
    }

    @Override
    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken) {
        // Getting a token is the first step; the actual work goes on in UpPic and its upload
        // callback.
        UpPic(qiNiuToken);
    }

    @Override
    public void getQiNiuTokenFail(String message) {
        LoadingDialogDis();
        showMsg(message);
    }

    /**
     * Disables the button first, then returns at the first empty field. Only when all four texts
     * are non-empty and a photo exists does it switch the background and enable submit. For
     * example, a filled form with no photo stops at the mPicList check and stays disabled.
     */
    private void updateLoginView() {
        mTvSub.setBackgroundResource(R.drawable.box_solid_d8d8d8_6dp);
        mTvSub.setEnabled(false);

        if (TextUtils.isEmpty(mEtShopName.getText().toString())) return;

        if (TextUtils.isEmpty(mTvChooseAddr.getText().toString())) return;

        if (TextUtils.isEmpty(mTvAddress.getText().toString())) return;

        if (TextUtils.isEmpty(mEtName.getText().toString())) return;
        if (mPicList.size() == 0) return;
        mTvSub.setBackgroundResource(R.drawable.box_solid_49a9f1_6dp);
        mTvSub.setEnabled(true);
    }
}
