/*
 * Requests one interstitial ad through KsAdSDK and forwards its lifecycle to an
 * InterstitialAdListener. load() initialises the SDK with the configured app id and builds a scene
 * from the numeric position id. It keeps the first ad of the returned list in interstitialAd,
 * which show() then reads; a null or empty list counts as failure. Clicks, show, close, video
 * start, video end and video errors are relayed once the ad arrives. show() plays without sound
 * and picks landscape from the activity's requested orientation.
 */
package ad.interstitial;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.InterstitialAdListener;

import java.util.List;

public final class KsInterstitialAdAdapter extends InterstitialAdAdapter {
    public Activity activity;
    public InterstitialAdListener listener;
    public KsInterstitialAd interstitialAd;

    @Override
    public final void load(Activity activity, final InterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        String appId = thirdParty.thirdAppId;
        AdSdkInitializer.initKuaishou(activity, appId);
        // The position id must be a decimal long string; e.g. "123" gives scene id 123L, while an
        // empty or non-numeric id throws NumberFormatException out of load() before any request is
        // made.
        KsScene scene = new KsScene.Builder(Long.parseLong(thirdParty.thirdPosId)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public final void onError(int errorCode, String message) {
                listener.onAdFailed("code=" + errorCode + ",msg=" + message);
            }

            @Override
            public final void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // Only the first ad is used; e.g. a list of three ads keeps index 0 and drops the
                // other two.
                if (list != null && list.size() > 0) {
                    interstitialAd = list.get(0);
                    // Readiness is reported as soon as the ad is stored, since show() only needs
                    // interstitialAd to be non-null.
                    listener.onAdLoaded();
                    if (interstitialAd != null)
                        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public final void onAdClicked() {
                                listener.onAdClick();
                            }

                            @Override
                            public final void onAdShow() {
                                listener.onAdShow();
                            }

                            @Override
                            public final void onAdClosed() {
                                listener.onAdClose();
                            }

                            @Override
                            public final void onPageDismiss() {
                            }

                            @Override
                            public final void onVideoPlayStart() {
                                listener.onVideoStart();
                            }

                            @Override
                            public final void onVideoPlayEnd() {
                                listener.onVideoComplete();
                            }

                            // Playback errors reach onAdFailed with both SDK values, e.g. code=5
                            // and extra=2 give "code=5,extra=2".
                            @Override
                            public final void onVideoPlayError(int code, int extra) {
                                listener.onAdFailed("code=" + code + ",extra=" + extra);
                            }

                            @Override
                            public final void onSkippedAd() {

                            }
                        });
                } else {
                    listener.onAdFailed("no ad");
                }
            }

            @Override
            public final void onRequestResult(int requestResultCode) {
            }
        });
    }

    /**
     * A call before a successful load does nothing. Landscape is requested only when the requested
     * orientation equals SCREEN_ORIENTATION_LANDSCAPE exactly; sensor or reverse landscape values
     * give showLandscape(false).
     */
    @Override
    public final void show() {
        if (interstitialAd != null) {
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(false)
                    .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .build();
            interstitialAd.showInterstitialAd(activity, config);
        }
    }
}
