/*
 * Loads a full-screen video ad through TTAdSdk after initialising it with the configured app id,
 * and shows each loaded ad once. The load request is made only in the init success callback.
 * Results go to FullScreenVideoLoadListener, which stores the ad in fullScreenAd and reports to
 * this adapter's listener. Init failure is reported as a code/message string.
 */
package ad.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.InterstitialAdListener;

public final class TTFullScreenVideoAdapter extends InterstitialAdAdapter {
    public Activity activity;
    public InterstitialAdListener listener;
    /**
     * Written by FullScreenVideoLoadListener when the video is cached, then read and cleared by
     * show().
     */
    public TTFullScreenVideoAd fullScreenAd;

    @Override
    public final void load(Activity activity, InterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        String appId = thirdParty.thirdAppId;
        AdSdkInitializer.initPangle(activity, appId, new TTAdSdk.InitCallback() {
            @Override
            public final void success() {
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(TTFullScreenVideoAdapter.this.activity);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(thirdParty.thirdPosId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(1280, 720)
                        .setOrientation(1)
                        .build();
                adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(TTFullScreenVideoAdapter.this));
            }

            @Override
            public final void fail(int code, String message) {
                TTFullScreenVideoAdapter.this.listener.onAdFailed("code=" + code + ",message=" + message);
            }
        });
    }

    @Override
    public final void show() {
        // Clearing the field after showing makes each loaded ad playable once; a second show()
        // does nothing until another load caches a new ad.
        if (fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            fullScreenAd = null;
        }
    }
}
