/*
 * Lets the user search for places by keyword with the AMap POI search and pick one from the
 * results. Each change to the search box starts a new asynchronous search, and onPoiSearched
 * replaces the list with its results. Tapping a row returns that place's address, latitude and
 * longitude to the caller as result extras and closes the screen.
 */
package com.quarador.cloudcuisine.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.login.adapter.GodSearchAdapter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.WidgetController;

/**
 * 地图选址：按关键字搜索地点，点击返回address、lat、lgt
 */
public class GodMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private GodSearchAdapter mAdapter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_god_map;
    }

    @Override
    protected void initView() {
        // Sizes the status placeholder view to the status bar height so the content starts below
        // the bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mAdapter = new GodSearchAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit builds a fresh PoiSearch from the trimmed text, with blank category
                // and city arguments. Typing three characters therefore starts three searches.
                PoiSearch poiSearch = new PoiSearch(GodMapActivity.this, new PoiSearch.Query(s.toString().trim(), "", ""));
                poiSearch.setOnPoiSearchListener(GodMapActivity.this);
                // Returns at once; the results arrive later in this activity's onPoiSearched.
                poiSearch.searchPOIAsyn();
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem item = mAdapter.getData().get(position);
                Intent intent = new Intent();
                // Joins city, district and snippet with no separator between them, so they run
                // together as one string.
                intent.putExtra("address", item.getCityName() + item.getAdName() + item.getSnippet());
                // Coordinates are passed as strings under lat and lgt, so the caller must parse
                // them back into numbers.
                intent.putExtra("lat", String.valueOf(item.getLatLonPoint().getLatitude()));
                intent.putExtra("lgt", String.valueOf(item.getLatLonPoint().getLongitude()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only result code 1000 updates the list; any other code leaves the previous rows showing.
        if (rCode == 1000) {
            mAdapter.setNewData(poiResult.getPois());
        }
    }

    @OnClick({R.id.toobar_back})
    public void OnClick(View v) {
        finish();
    }
}
