/*
 * Gives the image picker library Glide-based loading, with the app logo shown while an image
 * loads.
 */
package com.quarador.cloudcuisine.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.quarador.cloudcuisine.R;

/**
 * 图片选择器的图片加载
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).placeholder(R.mipmap.icon_login_logo).into(imageView);
    }

    /**
     * Glide's memory cache is left as is when the picker asks for it to be cleared.
     */
    @Override
    public void clearMemoryCache() {
    }
}
