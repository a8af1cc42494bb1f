/*
 * Reward video events; onReward carries the reward name as its text.
 */
package app.ad.sdk.listener;

public interface RewardAdListener extends AdListener {
    void onAdVideoCache();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();

    void onReward(String info);
}
