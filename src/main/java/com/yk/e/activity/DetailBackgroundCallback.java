/*
 * Receives the ad's main image from ImageLoader and sets it as the background of the activity's
 * detail image view, wrapped in a BitmapDrawable built with the activity's resources.
 */
package com.yk.e.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.ad.sdk.util.ImageLoader;

public final class DetailBackgroundCallback implements ImageLoader.Callback {

    private final AppDetailActivity activity;

    public DetailBackgroundCallback(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
        activity.detailBackground.setBackground(drawable);
    }
}
