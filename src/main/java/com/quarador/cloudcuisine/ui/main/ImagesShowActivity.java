/*
 * Shows up to two images from the url extra, each loaded with Glide, and closes when either image
 * is tapped.
 */
package com.quarador.cloudcuisine.ui.main;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;

/**
 * 查看大图，extra url为一张图片的地址或本地路径，或两张用","连接（检测报告和质检证书），点击关闭
 */
public class ImagesShowActivity extends BaseActivity {

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_image_show;
    }

    @Override
    protected void initView() {
        // Splitting on commas gives one entry for a single address and two for "a,b"; any entries
        // past the second are not shown.
        String[] urls = getIntent().getStringExtra("url").split(",");
        ImageView[] images = {findViewById(R.id.iv_image), findViewById(R.id.iv_image_2)};
        for (int i = 0; i < images.length; i++) {
            // Image views beyond the number of URLs are hidden, so a single URL leaves the second
            // view gone.
            images[i].setVisibility(i < urls.length ? View.VISIBLE : View.GONE);
            if (i < urls.length) {
                Glide.with(this).load(urls[i]).into(images[i]);
            }
            images[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
