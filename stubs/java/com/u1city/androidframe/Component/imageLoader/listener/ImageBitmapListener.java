// Replacement for the maker's image loader callback (com.u1city.androidframe).
package com.u1city.androidframe.Component.imageLoader.listener;

import android.graphics.Bitmap;

public interface ImageBitmapListener {
    void getBitmapSuccess(String imageUrl, Bitmap bitmap);

    void getBitmapError(String imageUrl);
}
