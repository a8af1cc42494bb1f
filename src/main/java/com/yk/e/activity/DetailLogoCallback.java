/*
 * Receives the ad logo from ImageLoader and shows it in the activity's logo view; a null bitmap
 * sets the view to GONE so it takes no space.
 */
package com.yk.e.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.ad.sdk.util.ImageLoader;

public final class DetailLogoCallback implements ImageLoader.Callback {

    private final AppDetailActivity activity;

    public DetailLogoCallback(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            activity.detailLogo.setImageBitmap(bitmap);
            activity.detailLogo.setVisibility(View.VISIBLE);
        } else {
            activity.detailLogo.setVisibility(View.GONE);
        }
    }
}
