// Stand-in for the Kuaishou (ks) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.kwad.sdk.api;

import java.util.Collections;

import standin.BlankAd;

/**
 * Each load gives either one ad or an error with the fixed code 40003, chosen by BlankAd.answer
 * from the position id as text, where the SDK fetches ads over the network and reports varied
 * errors.
 */
public class KsLoadManager {

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(java.util.List<KsInterstitialAd> list);

        void onRequestResult(int adNumber);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(java.util.List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(java.util.List<KsRewardVideoAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(java.util.List<KsFeedAd> list);
    }

    public void loadConfigFeed(KsScene scene, final FeedAdListener listener) {
        BlankAd.answer(String.valueOf(scene.posId), new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd()));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad for position 0");
            }
        });
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        BlankAd.answer(String.valueOf(scene.posId), new Runnable() {
            @Override
            public void run() {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad for position 0");
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        BlankAd.answer(String.valueOf(scene.posId), new Runnable() {
            @Override
            public void run() {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad for position 0");
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        BlankAd.answer(String.valueOf(scene.posId), new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoResult(Collections.singletonList(new KsRewardVideoAd()));
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad for position 0");
            }
        });
    }
}
