/*
 * Loads and shows a unified interstitial ad, either as a regular interstitial or full screen,
 * chosen by the integer config value fullScreen. load() initialises the SDK, creates the ad object
 * with a listener that relays exposure, click, close and failure, and starts the matching load
 * call. Readiness is reported on render success; no ad and render failure both go to onAdFailed.
 * For video ads, a media listener added on receipt forwards video start and completion. show()
 * uses the same adType to pick the matching show call.
 */
package ad.interstitial;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.InterstitialAdListener;

public final class TencentInterstitialAd extends InterstitialAdAdapter {
    public Activity activity;
    public InterstitialAdListener listener;
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Selects the load and show variants: 1 means regular interstitial and any other value means
     * full screen. Overwritten in every load() before use.
     */
    public int adType = 1;

    @Override
    public final void load(Activity activity, final InterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        String appId = thirdParty.thirdAppId;
        AdSdkInitializer.initGdt(activity, appId);
        // Kept in the field so show() matches the load call; e.g. a config value of 0 calls
        // loadFullScreenAD() here and showFullScreenAD() later.
        adType = getConfigInt("fullScreen");
        interstitialAd = new UnifiedInterstitialAD(activity, thirdParty.thirdPosId, new UnifiedInterstitialADListener() {
            @Override
            public final void onADExposure() {
                listener.onAdShow();
            }

            @Override
            public final void onADClicked() {
                listener.onAdClick();
            }

            @Override
            public final void onADLeftApplication() {
            }

            @Override
            public final void onADOpened() {
            }

            @Override
            public final void onADReceive() {
                // pattern type 2 is a video ad
                if (interstitialAd.getAdPatternType() == 2) {
                    // Attached on receipt, so video start and completion events are forwarded only
                    // for this pattern type; other ads get no media listener.
                    interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public final void onVideoInit() {
                        }

                        @Override
                        public final void onVideoLoading() {
                        }

                        @Override
                        public final void onVideoReady(long videoDuration) {
                        }

                        @Override
                        public final void onVideoStart() {
                            listener.onVideoStart();
                        }

                        @Override
                        public final void onVideoPause() {
                        }

                        @Override
                        public final void onVideoComplete() {
                            listener.onVideoComplete();
                        }

                        // Video errors are not forwarded; only onNoAD and onRenderFail report
                        // failure.
                        @Override
                        public final void onVideoError(AdError error) {
                        }

                        @Override
                        public final void onVideoPageOpen() {
                        }

                        @Override
                        public final void onVideoPageClose() {
                        }
                    });
                }
            }

            @Override
            public final void onVideoCached() {
            }

            @Override
            public final void onNoAD(AdError adError) {
                listener.onAdFailed("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
            }

            @Override
            public final void onADClosed() {
                listener.onAdClose();
            }

            // Success is reported at render time rather than on receipt.
            @Override
            public final void onRenderSuccess() {
                listener.onAdLoaded();
            }

            @Override
            public final void onRenderFail() {
                listener.onAdFailed("RenderFail");
            }
        });
        if (adType == 1) {
            interstitialAd.loadAD();
        } else {
            interstitialAd.loadFullScreenAD();
        }
    }

    @Override
    public final void show() {
        // show() does nothing unless an ad object exists and isValid() returns true.
        if (interstitialAd != null && interstitialAd.isValid()) {
            if (adType == 1) {
                interstitialAd.show();
            } else {
                interstitialAd.showFullScreenAD(activity);
            }
        }
    }
}
