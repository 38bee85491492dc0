package com.quarador.cloudcuisine.ui.main;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;

/**
 * 查看大图，extra url为图片地址或本地路径，点击关闭
 */
public class IamgeShowActivity extends BaseActivity {

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_image_show;
    }

    @Override
    protected void initView() {
        ImageView image = findViewById(R.id.iv_image);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
