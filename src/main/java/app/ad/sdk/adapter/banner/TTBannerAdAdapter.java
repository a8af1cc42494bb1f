/*
 * Loads a Pangle banner express ad. It starts or reuses the Pangle SDK and then requests banner
 * express ads for the source's position at the given size. It keeps the first ad and renders it.
 * The view reaches the listener only when rendering succeeds, so a load can still fail at render
 * time.
 */
package app.ad.sdk.adapter.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.BannerAdListener;

import java.util.List;

/**
 * 穿山甲横幅适配器
 */
public final class TTBannerAdAdapter extends BannerAdAdapter {
    /**
     * Holds the first returned ad, so its listeners and render state live as long as this adapter.
     */
    public TTNativeExpressAd expressAd;

    @Override
    public void loadAd(final Activity activity, final int width, final int height, final BannerAdListener listener) {
        // Everything after this runs in the init callback, which may fire at once if Pangle is
        // already up.
        AdSdkInitializer.initPangle(activity, thirdParty.thirdAppId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(thirdParty.thirdPosId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(width, height)
                        .build();
                adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        listener.onAdFailed("code=" + code + ",message=" + message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads != null && ads.size() > 0) {
                            expressAd = ads.get(0);
                            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    listener.onAdClick();
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    listener.onAdShow();
                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {
                                    listener.onAdFailed("code=" + code + ",message=" + msg);
                                }

                                // Loaded is reported here, after render(), not when the ad list
                                // arrives; for example a render failure gives
                                // "code=...,message=..." and no view.
                                @Override
                                public void onRenderSuccess(View view, float width, float height) {
                                    listener.onAdLoaded(view);
                                }
                            });
                            // Picking any dislike reason is reported as a close; showing or
                            // cancelling the dislike dialog is ignored.
                            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onSelected(int position, String value, boolean enforce) {
                                    listener.onAdClose();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            // Must come after the listener is set, since rendering answers through
                            // onRenderSuccess or onRenderFail.
                            expressAd.render();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                // A Pangle init failure fails this load with the SDK's code and message.
                listener.onAdFailed("code=" + code + ",message=" + message);
            }
        });
    }
}
