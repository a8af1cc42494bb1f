/*
 * Receives Pangle load results for one PangleRewardAdapter and writes into its fields: the loaded
 * ad goes to rewardVideoAd and every event goes to the adapter's callback. On load it attaches an
 * interaction listener to the ad, and readiness is reported only when the cached ad arrives.
 */
package ad.reward.vendor;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲激励广告请求监听
 */

public final class PangleRewardLoadListener implements TTAdNative.RewardVideoAdListener {

    public final PangleRewardAdapter adapter;

    public PangleRewardLoadListener(PangleRewardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // Storing the ad here is what lets the adapter's showAd find it.
        adapter.rewardVideoAd = ttRewardVideoAd;
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                adapter.callback.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                adapter.callback.onAdClick();
            }

            @Override
            public void onAdClose() {
                adapter.callback.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                adapter.callback.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                adapter.callback.onAdFailed("onVideoError");
            }

            @Override
            public void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {
                // A reward is reported only when verify is true; amount, name and the error fields
                // are ignored.
                if (verify) {
                    adapter.callback.onReward("");
                }
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardArrived(boolean verify, int type, Bundle extra) {
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        // Only the message is forwarded; the code is dropped, unlike the init failure text in the
        // adapter.
        adapter.callback.onAdFailed(message);
    }

    /**
     * The no-argument overload does nothing; the overload below that receives the ad signals
     * readiness.
     */
    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        adapter.callback.onAdVideoCache();
    }
}
