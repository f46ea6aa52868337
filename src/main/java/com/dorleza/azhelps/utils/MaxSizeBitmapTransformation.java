/*
 * Glide transformation that ignores the requested output size and bounds only by its fixed limit.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Scales a bitmap down so that neither side exceeds MAX_SIZE, keeping its aspect ratio.
 */
public class MaxSizeBitmapTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private static final int MAX_SIZE = 2200;

    public MaxSizeBitmapTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float aspectRatio = (float)width / (float)height;

        // The longer side decides, and a square falls to the height branch; e.g. 4400x2200 has
        // ratio 2.0 and becomes 2200x1100. Images within the limit pass through createScaledBitmap
        // at their own size.
        if (width > height) {
            if (width > MAX_SIZE) {
                width = MAX_SIZE;
                height = (int) (MAX_SIZE / aspectRatio);
            }
        } else {
            if (height > MAX_SIZE) {
                height = MAX_SIZE;
                width = (int) (MAX_SIZE * aspectRatio);
            }
        }

        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return newBitmap;
    }

    /**
     * Glide uses this string to tell transformations apart in its cache keys.
     */
    @Override public String getId() {
        return "com.dorleza.azhelps.utils.MiddlewareBitmapTransformation";
    }
}
