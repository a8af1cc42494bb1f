/*
 * Requests and plays a rewarded ad through the Gromore mediation SDK, using this one object as the
 * config callback, the load callback and the interaction listener. loadAd stores its inputs and
 * initializes the SDK. If the mediation config is already loaded it requests at once; otherwise it
 * registers for configLoad, which makes the same request. loadRewardAd builds the slot and
 * attaches the listener, and SDK events are then forwarded one for one to the caller's
 * RewardAdListener.
 */
package ad.reward.vendor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.RewardAdListener;

/**
 * Gromore激励广告适配器
 */

public final class GromoreRewardAdapter extends RewardAdapter implements GMSettingConfigCallback, GMRewardedAdListener, GMRewardedAdLoadCallback {

    public Activity activity;
    public int orientation;

    public RewardAdListener callback;

    public GMRewardAd rewardAd;

    @Override
    public void loadAd(Activity activity, int orientation, RewardAdListener callback) {
        this.activity = activity;
        this.orientation = orientation;
        this.callback = callback;
        AdSdkInitializer.initGromore(activity, thirdParty.thirdAppId);

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(this);
        }
    }

    @Override
    public void showAd() {
        // Showing needs both a created ad and the SDK's isReady check, so a call before the ad is
        // ready does nothing.
        if (rewardAd != null && rewardAd.isReady()) {
            rewardAd.showRewardAd(activity);
        }
    }

    @Override
    public void configLoad() {
        loadRewardAd();
    }

    @Override
    public void onRewardVideoAdLoad() {
    }

    /**
     * Caching, not onRewardVideoAdLoad, is what tells the caller the ad can be shown.
     */
    @Override
    public void onRewardVideoCached() {
        callback.onAdVideoCache();
    }

    @Override
    public void onRewardVideoLoadFail(@NonNull AdError adError) {
        // Load failures and show failures both report through onAdFailed, so the caller cannot tell
        // them apart except by the message text.
        callback.onAdFailed("adError=" + adError.toString());
    }

    @Override
    public void onRewardClick() {
        callback.onAdClick();
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
        callback.onReward("");
    }

    @Override
    public void onRewardedAdShow() {
        callback.onAdShow();
    }

    @Override
    public void onRewardedAdShowFail(@NonNull AdError adError) {
        callback.onAdFailed("adError=" + adError.toString());
    }

    @Override
    public void onRewardedAdClosed() {
        callback.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        callback.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        // Playback errors reach the caller as onAdFailed with the fixed text onVideoError rather
        // than an adError string.
        callback.onAdFailed("onVideoError");
    }

    @Override
    public void onSkippedVideo() {
    }

    /**
     * Each call replaces rewardAd with a new GMRewardAd, so an earlier unshown ad is dropped.
     */
    private void loadRewardAd() {
        // 1 为竖屏，其余按横屏（2）请求
        int ori;
        // For example, orientation 1 requests 1, while 0 or 3 both request 2.
        if (orientation == 1) {
            ori = 1;
        } else {
            ori = 2;
        }
        rewardAd = new GMRewardAd(activity, thirdParty.thirdPosId);
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder().setVolume(1.0f)
                .setUserID(sessionId)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setOrientation(ori).build();
        // The listener is set before the request is sent, so it is in place once the ad loads.
        rewardAd.setRewardAdListener(this);
        rewardAd.loadAd(adSlot, this);
    }
}
