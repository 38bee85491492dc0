// Stand-in for the lcw ImagePicker library (stands for the phone's gallery and camera): a
// chainable configuration that opens activity.ImagePickerActivity, which lists the image files of
// the folder named by the JVM system property "cloudcuisine.images". Only the members the app calls.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    /** Result extra: ArrayList<String> of the absolute paths picked. */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private String title = "";
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private int maxCount = 1;
    private boolean singleType;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Held only: the stand-in has no camera. */
    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** When false, no images are listed. */
    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    /** Held only: the stand-in lists no videos. */
    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Held only: the stand-in lists images alone, so types never mix. */
    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Opens the picker for a result: RESULT_OK with EXTRA_SELECT_IMAGES, or RESULT_CANCELED with
     * no data when the user backs out.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(ImagePickerActivity.EXTRA_SHOW_IMAGE, showImage);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, maxCount);
        if (imageLoader != null) intent.putExtra(ImagePickerActivity.EXTRA_IMAGE_LOADER, imageLoader);
        activity.startActivityForResult(intent, requestCode);
    }
}
