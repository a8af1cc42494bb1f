/*
 * Builds a banner from the source's image. It loads the image, wraps it in a fixed-size ImageView
 * that stretches to fit, and hands that view to the listener. Clicks and attaching the view to a
 * window become click and show events.
 */
package app.ad.sdk.adapter.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ad.sdk.listener.BannerAdListener;
import app.ad.sdk.util.ImageLoader;
import app.ad.sdk.util.ResourceUtil;

/**
 * 自渲染横幅: the source's image at the given size; a click acts by the source's type.
 */
public final class SelfRenderBannerAd extends BannerAdAdapter {

    @Override
    public void loadAd(final Activity activity, final int width, final int height, final BannerAdListener listener) {
        // The result arrives in the loader's callback; loadAd itself returns at once.
        new ImageLoader().load(activity, selfRenderInfo.imgUrl, new ImageLoader.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // A null bitmap fails the ad with the app's localized load-failure string.
                if (bitmap == null) {
                    listener.onAdFailed(ResourceUtil.getString(activity, "main_load_data_fail"));
                    return;
                }
                ImageView view = new ImageView(activity);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageBitmap(bitmap);
                // Width and height go straight into the layout params, so a caller may pass exact
                // pixels or a ViewGroup size constant.
                view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                        // The click is reported first, then the source's own click action runs.
                        performClickAction(activity);
                    }
                });
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Show is reported on each attach to a window, so a view that is
                        // re-attached reports again.
                        listener.onAdShow();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                listener.onAdLoaded(view);
            }
        });
    }
}
