// Stand-in for the lcw ImagePicker library (stands for the phone's gallery and camera): the image
// loader the app plugs into the picker. Serializable because it travels in the picker's Intent.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    /** Loads a thumbnail of the image file at path into the view (used for every list row). */
    void loadImage(ImageView imageView, String imagePath);

    /** Frees cached images; called when the picker closes. */
    void clearMemoryCache();
}
