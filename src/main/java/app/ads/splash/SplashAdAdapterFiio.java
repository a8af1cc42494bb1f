/*
 * Shows a self-rendered splash: the image at the inherited selfRenderInfo.imgUrl is loaded, then
 * placed full-size in the container with a skip label at the top end. A one-second main-thread
 * tick raises elapsed toward countDownTime and rewrites the label. Pressing the label ends the ad
 * as skipped once elapsed reaches skipTime, and running out the count ends it as completed. Either
 * ending cancels pending ticks, empties the container and reports close.
 */
package app.ads.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.sdk.listener.SplashEventCallback;
import app.ad.sdk.util.ImageLoader;
import app.ad.sdk.util.ResourceUtil;

/**
 * 自渲染开屏: the source's image in the container, with a skip control that counts down
 * countDownTime seconds and can be pressed after skipTime seconds.
 */
public final class SplashAdAdapterFiio extends SplashAdAdapter {
    /**
     * Created once the image arrives; tick writes to it, so tick may run only after load has built
     * it.
     */
    public TextView skipView;
    /**
     * Whole seconds since the ad appeared; both the skip press and tick compare against it.
     */
    public int elapsed;
    /**
     * A main-looper handler keeps ticks on the UI thread and lets finish cancel every pending tick
     * with one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void load(final Activity activity, final ViewGroup container, final SplashEventCallback listener) {
        new ImageLoader().load(activity, selfRenderInfo.imgUrl, new ImageLoader.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // A null bitmap stands for both a network failure and undecodable data; no views
                // are added then.
                if (bitmap == null) {
                    listener.onAdFailed(ResourceUtil.getString(activity, "main_load_data_fail"));
                    return;
                }
                listener.onAdLoaded();
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(bitmap);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                        performClickAction(activity);
                    }
                });
                skipView = new TextView(activity);
                skipView.setTextColor(Color.WHITE);
                skipView.setBackgroundColor(0x99000000);
                skipView.setPadding(24, 12, 24, 12);
                skipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Presses before skipTime seconds are ignored; e.g. with skipTime 3,
                        // presses do nothing until the third tick sets elapsed to 3.
                        if (elapsed >= selfRenderInfo.skipTime) {
                            finish(container, listener, true);
                        }
                    }
                });
                container.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(skipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
                // onAdShow fires once both views are in the container, and the countdown starts
                // from the current elapsed.
                listener.onAdShow();
                tick(activity, container, listener);
            }
        });
    }

    private void tick(final Activity activity, final ViewGroup container, final SplashEventCallback listener) {
        // E.g. countDownTime 5: the label reads 5 at first and 4 after one second; the tick after
        // it shows 1 finds left 0 and finishes as completed, about five seconds in.
        int left = selfRenderInfo.countDownTime - elapsed;
        if (left <= 0) {
            finish(container, listener, false);
            return;
        }
        skipView.setText(ResourceUtil.getString(activity, "main_skip") + " " + left);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                elapsed++;
                tick(activity, container, listener);
            }
        }, 1000);
    }

    private void finish(ViewGroup container, SplashEventCallback listener, boolean skipped) {
        // Cancelling the pending tick first stops it from later calling finish a second time after
        // a skip.
        handler.removeCallbacksAndMessages(null);
        if (skipped) {
            listener.onAdSkipped();
        } else {
            listener.onAdComplete();
        }
        // Views are removed before onAdClose, so the listener sees an empty container.
        container.removeAllViews();
        listener.onAdClose();
    }
}
