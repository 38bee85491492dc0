/*
 * Renders HTML into a TextView, with each embedded image loaded by Glide in the background and
 * drawn at the view's content width.
 */
package com.quarador.cloudcuisine.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 富文本显示
 */
public class RichTextUtils {

    /**
     * 显示html，其中的图片加载完成后按控件宽度显示
     */
    public static void showRichHtmlWithImageContent(final TextView textView, String html) {
        // fromHtml calls the getter once for each image while parsing, and each call must return a
        // drawable at once.
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // An empty LevelListDrawable stands in as the placeholder and is filled when the
                // bitmap arrives, so the same object already placed in the text shows the image.
                final LevelListDrawable drawable = new LevelListDrawable();
                Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Content width is the view width minus horizontal padding. Before layout
                        // it is 0, and the bitmap's own width is used.
                        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (width <= 0) {
                            width = bitmap.getWidth();
                        }
                        drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                        // Height is scaled to keep the aspect ratio, e.g. an 800×400 bitmap at
                        // width 1000 gets height 400 × 1000 / 800, which is 500.
                        drawable.setBounds(0, 0, width, bitmap.getHeight() * width / bitmap.getWidth());
                        // Level 1 selects the bitmap just added under levels 1 to 1.
                        drawable.setLevel(1);
                        // 图片到达后重新排版
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                return drawable;
            }
        }, null));
    }
}
