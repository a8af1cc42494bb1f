/*
 * Loads one Kuaishou feed ad and reports its events to an express listener. It starts the SDK with
 * the source's app id and asks for feed ads at the source's position. It keeps only the first ad,
 * wires its interaction and video events, and hands over its view.
 */
package app.ad.adapter.express;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.ExpressAdListener;

import java.util.List;

/**
 * 快手信息流模板广告
 */
public final class ExpressAdAdapterKs extends ExpressAdAdapter {
    /**
     * Set only when a load returns at least one ad.
     */
    public KsFeedAd feedAd;

    @Override
    public void load(final Activity activity, int width, int height, final ExpressAdListener listener) {
        // Only the first call in the process starts the SDK, so a later source's app id has no
        // effect.
        AdSdkInitializer.initKuaishou(activity, thirdParty.thirdAppId);
        // The position id must be a decimal number; otherwise Long.parseLong throws before any
        // request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(thirdParty.thirdPosId)).build();
        KsAdSDK.getLoadManager().loadConfigFeed(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onAdFailed("code=" + code + ",msg=" + msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // An ad list that is null or empty counts as a failure with the text "no ad".
                if (list != null && list.size() > 0) {
                    feedAd = list.get(0);
                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            listener.onAdClick();
                        }

                        @Override
                        public void onAdShow() {
                            listener.onAdShow();
                        }

                        @Override
                        public void onDislikeClicked() {
                            // Dismissing the ad is reported as a close.
                            listener.onAdClose();
                        }
                    });
                    feedAd.setVideoPlayListener(new KsFeedAd.VideoPlayListener() {
                        @Override
                        public void onVideoPlayStart() {
                            listener.onVideoStart();
                        }

                        @Override
                        public void onVideoPlayCompleted() {
                            listener.onVideoComplete();
                        }

                        @Override
                        public void onVideoPlayError(int what, int extra) {
                            // A playback error after the load is reported through onAdFailed, e.g.
                            // "code=1,extra=-5".
                            listener.onAdFailed("code=" + what + ",extra=" + extra);
                        }
                    });
                    // The view is built for the calling activity only after both listeners are
                    // attached.
                    listener.onAdLoaded(feedAd.getFeedView(activity));
                } else {
                    listener.onAdFailed("no ad");
                }
            }
        });
    }
}
