/*
 * Base for fragments: onCreateView inflates setFragmentLayoutID, binds ButterKnife to that view,
 * stores the host activity as mContext and runs initView, initData and initEvent in that order.
 * onDestroyView unbinds and closes the loading dialog; the rest mirrors BaseActivity's dialog,
 * toast and dial helpers.
 */
package com.quarador.cloudcuisine.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.quarador.cloudcuisine.util.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    protected View view;
    protected Handler handler = new Handler();
    protected Intent mIntent;
    protected Context mContext;
    protected View EmptyView;

    protected abstract int setFragmentLayoutID();
    protected abstract void initData();
    protected abstract void initEvent();
    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // a container.
        view = inflater.inflate(setFragmentLayoutID(), null);
        ButterKnife.bind(this, view);
        // Null until onCreateView runs.
        mContext = getActivity();
        initView();
        initData();
        initEvent();
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding again returns a fresh Unbinder whose unbind clears the injected fields. Closing
        // the dialog here keeps it from outliving the view.
        ButterKnife.bind(this, view).unbind();
        LoadingDialogDis();
    }

    public void LoadingDialogShow(){
        LoadingDialog.showLoadingDialog(getActivity(),"加载中",false);
    }
    public void LoadingDialogDis(){
        LoadingDialog.closeLoadingDialog();
    }
    public void LoadingDialogShow(String msg){
        LoadingDialog.showLoadingDialog(getActivity(),msg,false);
    }


    public void callPhone(final String phoneNum) {
        // Uses the host activity as the dialog context; the dial flow matches
        // BaseActivity.callPhone.
        AlertView alertView = new AlertView("拨打客服电话", null, "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        alertView.setCancelable(false).show();
    }

    public void showMsg(String msg) {
        // Long toast, unlike the short one in BaseActivity.showMsg.
        ToastUtils.showLong(msg);
    }
}
