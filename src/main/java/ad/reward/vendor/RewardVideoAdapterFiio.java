/*
 * Loads the self-rendered interstitial for this source and turns its events into reward events.
 * Its loaded event becomes the video-cached event, and a finished video earns the reward. showAd
 * plays the interstitial only after loadAd has set it up.
 */
package ad.reward.vendor;

import android.app.Activity;

import ad.interstitial.SelfRenderInterstitialAd;
import app.ad.sdk.listener.InterstitialAdListener;
import app.ad.sdk.listener.RewardAdListener;

/**
 * 自渲染激励视频适配器: the self-rendered interstitial's video, with the reward at its end.
 */
public final class RewardVideoAdapterFiio extends RewardAdapter {

    public final SelfRenderInterstitialAd videoAd = new SelfRenderInterstitialAd();

    @Override
    public void loadAd(Activity activity, int orientation, final RewardAdListener callback) {
        // The source's render info and slot id must be copied onto the interstitial before load,
        // because it reads them from its own fields.
        videoAd.selfRenderInfo = selfRenderInfo;
        videoAd.slotId = slotId;
        videoAd.load(activity, new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdVideoCache();
            }

            @Override
            public void onAdFailed(String error) {
                callback.onAdFailed(error);
            }

            @Override
            public void onAdShow() {
                callback.onAdShow();
            }

            @Override
            public void onAdClick() {
                callback.onAdClick();
            }

            @Override
            public void onAdClose() {
                callback.onAdClose();
            }

            // RewardAdListener has no video-start event, so this one is dropped.
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoComplete() {
                // Completion is reported first, then the reward under this adapter's rewardName.
                callback.onVideoComplete();
                callback.onReward(rewardName);
            }
        });
    }

    @Override
    public void showAd() {
        videoAd.show();
    }
}
