/*
 * Requests a Pangle rewarded video only after the SDK init callback succeeds, then plays it once.
 * loadAd stores its inputs and starts init. On success it builds a slot from the configured
 * position id, session id, trace id and orientation, and hands loading to
 * PangleRewardLoadListener, which stores the ad back on this adapter. On failure it reports the
 * init error.
 */
package ad.reward.vendor;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.RewardAdListener;

/**
 * 穿山甲激励视频适配器
 */

public final class PangleRewardAdapter extends RewardAdapter {

    public RewardAdListener callback;

    public Activity activity;
    public int orientation;

    public TTRewardVideoAd rewardVideoAd;

    @Override
    public void loadAd(Activity activity, int orientation, RewardAdListener callback) {
        this.activity = activity;
        this.orientation = orientation;
        this.callback = callback;

        AdSdkInitializer.initPangle(activity, thirdParty.thirdAppId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                TTAdNative adLoader = TTAdSdk.getAdManager().createAdNative(PangleRewardAdapter.this.activity);
                // 1 为竖屏，其余按横屏（2）请求
                int ori;
                if (PangleRewardAdapter.this.orientation == 1) {
                    ori = 1;
                } else {
                    ori = 2;
                }
                // Express and image sizes are both 1080 by 1920; the session id is sent as the
                // user id and the trace id as media extra.
                AdSlot slot = new AdSlot.Builder()
                        .setCodeId(thirdParty.thirdPosId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(1080, 1920)
                        .setImageAcceptedSize(1080, 1920)
                        .setUserID(sessionId)
                        .setMediaExtra(traceId)
                        .setOrientation(ori)
                        .build();
                adLoader.loadRewardVideoAd(slot, new PangleRewardLoadListener(PangleRewardAdapter.this));
            }

            @Override
            public void fail(int code, String message) {
                PangleRewardAdapter.this.callback.onAdFailed("code=" + code + ",message=" + message);
            }
        });
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
            // Clearing the reference makes each loaded ad show at most once; further calls do
            // nothing until the next load stores a new ad.
            rewardVideoAd = null;
        }
    }
}
