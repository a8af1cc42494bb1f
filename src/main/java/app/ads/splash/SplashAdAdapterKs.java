/*
 * Loads a splash ad from the platform SDK after initializing it with the source's app id, passing
 * the position id as a number. When an ad arrives, the container is emptied and the SDK's view is
 * added; its interaction callbacks map onto the listener. A natural end reports completed then
 * close, and a skip reports skipped then close. Load and show errors both surface as onAdFailed
 * with the SDK's code and message.
 */
package app.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.SplashEventCallback;

/**
 * 快手开屏适配器
 */
public final class SplashAdAdapterKs extends SplashAdAdapter {

    @Override
    public void load(final Activity activity, final ViewGroup container, final SplashEventCallback listener) {
        AdSdkInitializer.initKuaishou(activity, thirdParty.thirdAppId);
        // Long.parseLong throws NumberFormatException for a non-numeric thirdPosId before any
        // request is made, and it is not caught here.
        KsScene scene = new KsScene.Builder(Long.parseLong(thirdParty.thirdPosId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onAdFailed("code=" + code + ",msg=" + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                listener.onAdLoaded();
                // Clearing first leaves the ad view as the container's only child.
                container.removeAllViews();
                container.addView(splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClick();
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        // This comes after onAdLoaded, so the listener can hear both loaded and
                        // failed for one ad.
                        listener.onAdFailed("code=" + code + ",extra=" + extra);
                    }

                    @Override
                    public void onAdShowEnd() {
                        listener.onAdComplete();
                        listener.onAdClose();
                    }

                    @Override
                    public void onAdShowStart() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onSkippedAd() {
                        listener.onAdSkipped();
                        listener.onAdClose();
                    }
                }));
            }
        });
    }
}
