/*
 * Requests and plays a Kuaishou rewarded video. loadAd stores the activity, orientation and
 * listener, initializes the SDK with the configured app id, and asks the load manager for rewarded
 * videos for the configured position id. The load result keeps the first ad, signals readiness and
 * attaches an interaction listener that forwards play events to the caller. showAd then plays the
 * kept ad in landscape or portrait according to the stored orientation.
 */
package ad.reward.vendor;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.RewardAdListener;

import java.util.List;

/**
 * 快手激励视频适配器
 */

public final class KuaishouRewardAdapter extends RewardAdapter {

    public RewardAdListener callback;

    public Activity activity;

    public int orientation;

    public KsRewardVideoAd rewardVideoAd;

    @Override
    public void loadAd(Activity activity, int orientation, RewardAdListener callback) {
        this.activity = activity;
        this.orientation = orientation;
        this.callback = callback;
        AdSdkInitializer.initKuaishou(activity, thirdParty.thirdAppId);

        // thirdPosId must be a decimal number; any other text makes Long.parseLong throw
        // NumberFormatException before any request is sent.
        KsScene scene = new KsScene.Builder(Long.parseLong(thirdParty.thirdPosId))
                .build();
        // Load failures arrive either as a code and message or as an empty result handled below;
        // both end in onAdFailed.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Code 1 with message x reaches the caller as code=1,msg=x.
                callback.onAdFailed("code=" + code + ",msg=" + msg);
            }

            // This result callback is left empty; the ad is taken from onRewardVideoAdLoad only.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    // Only the first returned ad is kept; any others are ignored. It is kept before
                    // ready is signalled, so showAd called from onAdVideoCache shows it.
                    rewardVideoAd = list.get(0);
                    callback.onAdVideoCache();
                    // Every playback event from the kept ad is routed through this listener to the
                    // caller's listener.
                    rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                        }

                        @Override
                        public void onAdClicked() {
                            callback.onAdClick();
                        }

                        @Override
                        public void onPageDismiss() {
                            callback.onAdClose();
                        }

                        @Override
                        public void onVideoPlayError(int what, int extra) {
                            // The player's what and extra numbers are passed on, so what 1 and
                            // extra 2 give code=1,extra=2.
                            callback.onAdFailed("code=" + what + ",extra=" + extra);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            callback.onVideoComplete();
                        }

                        // Skipping to the end sends nothing to the caller.
                        @Override
                        public void onVideoSkipToEnd(long playDuration) {
                        }

                        @Override
                        public void onVideoPlayStart() {
                            // The caller's onAdShow is tied to the start of playback.
                            callback.onAdShow();
                        }

                        @Override
                        public void onRewardVerify() {
                            callback.onReward("");
                        }
                    });
                } else {
                    // A null or empty list is treated as no fill and reported with the text no ad.
                    callback.onAdFailed("no ad");
                }
            }
        });
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            // 1 为竖屏，其余按横屏展示
            boolean landscape;
            // As in the other adapters, 1 is portrait and every other value landscape.
            if (orientation == 1) {
                landscape = false;
            } else {
                landscape = true;
            }
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(landscape)
                    .build();
            // rewardVideoAd is not cleared after showing, so a later showAd call passes the same
            // ad object to showRewardVideoAd again.
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }
}
