/*
 * Wraps the platform SDK's SplashAD: the SDK is initialized with the source's app id, then an ad
 * for the position id is fetched and shown inside the container. SDK callbacks map one to one onto
 * listener events, except dismissal, which becomes skipped or completed depending on the last
 * countdown tick heard.
 */
package app.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.SplashEventCallback;

/**
 * 广点通开屏适配器: a dismissal after the last tick is a completion, before it a skip.
 */
public final class SplashAdAdapterGdt extends SplashAdAdapter {
    public SplashAD splashAd;
    /**
     * Last onADTick value; it stays -1 until a tick arrives, so a dismissal with no tick counts as
     * completed.
     */
    public long millisLeft = -1;

    @Override
    public void load(Activity activity, ViewGroup container, final SplashEventCallback listener) {
        AdSdkInitializer.initGdt(activity, thirdParty.thirdAppId);
        splashAd = new SplashAD(activity, thirdParty.thirdPosId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // E.g. a last tick of 1200 ms followed by dismissal is a skip; a last tick of 0
                // makes it a completion.
                if (millisLeft > 0) {
                    listener.onAdSkipped();
                } else {
                    listener.onAdComplete();
                }
                listener.onAdClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.onAdFailed("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADClicked() {
                listener.onAdClick();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
            }

            @Override
            public void onADExposure() {
                listener.onAdShow();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                listener.onAdLoaded();
            }
        }, 3000);
        // fetchAndShowIn both loads and renders into the container, so nothing is added to it by
        // hand.
        splashAd.fetchAndShowIn(container);
    }
}
