/*
 * Loads a splash ad from the platform SDK only inside the init success callback, so no ad is
 * requested before the SDK reports ready. The slot carries the position id and allows deep links.
 * A loaded ad gets its interaction listener before its view goes into the emptied container, and
 * skip and time-over each report their event followed by close. An init failure, a load error and
 * a timeout all end in onAdFailed, with a code and message or the word timeout.
 */
package app.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.SplashEventCallback;

/**
 * 穿山甲开屏适配器
 */
public final class SplashAdAdapterTt extends SplashAdAdapter {

    @Override
    public void load(final Activity activity, final ViewGroup container, final SplashEventCallback listener) {
        AdSdkInitializer.initPangle(activity, thirdParty.thirdAppId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // The native loader is created here rather than up front because this code runs
                // only after a successful init.
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(thirdParty.thirdPosId)
                        .setSupportDeepLink(true)
                        .build();
                adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        listener.onAdFailed("code=" + code + ",message=" + message);
                    }

                    @Override
                    public void onTimeout() {
                        // A timeout carries no code, so the reason is the fixed text timeout.
                        listener.onAdFailed("timeout");
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        listener.onAdLoaded();
                        // The listener is set before the splash view is added to the container.
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                listener.onAdClick();
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                listener.onAdShow();
                            }

                            @Override
                            public void onAdSkip() {
                                listener.onAdSkipped();
                                listener.onAdClose();
                            }

                            @Override
                            public void onAdTimeOver() {
                                listener.onAdComplete();
                                listener.onAdClose();
                            }
                        });
                        // Clearing first leaves the splash view as the container's only child.
                        container.removeAllViews();
                        container.addView(ad.getSplashView());
                    }
                }, 3000);
            }

            @Override
            public void fail(int code, String message) {
                listener.onAdFailed("code=" + code + ",message=" + message);
            }
        });
    }
}
