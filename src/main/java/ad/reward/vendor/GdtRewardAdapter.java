/*
 * Wraps the GDT rewarded-video SDK behind the shared reward adapter contract. loadAd keeps the
 * activity and listener, initializes the SDK with the configured app id, creates the ad for the
 * configured position id with a listener that forwards SDK events to the caller, and starts the
 * request. showAd later plays it in the same stored activity.
 */
package ad.reward.vendor;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.RewardAdListener;

import java.util.Map;

/**
 * 广点通激励视频适配器
 */

public final class GdtRewardAdapter extends RewardAdapter {

    public Activity activity;

    public RewardAdListener callback;

    public RewardVideoAD rewardVideoAd;

    @Override
    public void loadAd(Activity activity, int orientation, RewardAdListener callback) {
        this.activity = activity;
        this.callback = callback;
        AdSdkInitializer.initGdt(activity, thirdParty.thirdAppId);

        rewardVideoAd = new RewardVideoAD(activity, thirdParty.thirdPosId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
            }

            // Readiness is reported when the video is cached, not on onADLoad, which is left
            // empty.
            @Override
            public void onVideoCached() {
                callback.onAdVideoCache();
            }

            @Override
            public void onADShow() {
                callback.onAdShow();
            }

            @Override
            public void onADExpose() {
            }

            // The map from the SDK is dropped; every reward is reported with an empty string.
            @Override
            public void onReward(Map<String, Object> map) {
                callback.onReward("");
            }

            @Override
            public void onADClick() {
                callback.onAdClick();
            }

            @Override
            public void onVideoComplete() {
                callback.onVideoComplete();
            }

            @Override
            public void onADClose() {
                callback.onAdClose();
            }

            @Override
            public void onError(AdError adError) {
                // For error code 1 with message x, the caller receives code=1,message=x.
                callback.onAdFailed("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
            }
        });
        rewardVideoAd.loadAD();
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD(activity);
        }
    }
}
