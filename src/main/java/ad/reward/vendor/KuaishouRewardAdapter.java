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
        AdSdkInitializer.initKuaishou(activity, adConfig.appId);

        // slotId must be a decimal number; any other text makes Long.parseLong throw
        // NumberFormatException before any request is sent.
        KsScene scene = new KsScene.Builder(Long.parseLong(adConfig.slotId))
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                callback.onAdError("code=" + code + ",msg=" + msg);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // A null or empty list gives no callback at all, so the caller receives neither a
                // cache event nor an error.
                if (list != null && list.size() > 0) {
                    // Ready is signalled before rewardVideoAd is assigned; showAd called
                    // synchronously from onAdVideoCache would still see null.
                    callback.onAdVideoCache();
                    // Only the first returned ad is kept; any others are ignored.
                    rewardVideoAd = list.get(0);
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
                            callback.onAdError("code=" + what + ",extra=" + extra);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            callback.onVideoComplete();
                        }

                        @Override
                        public void onVideoSkipToEnd(long l) {
                        }

                        @Override
                        public void onVideoPlayStart() {
                            callback.onAdShow();
                        }

                        @Override
                        public void onRewardVerify() {
                            callback.onReward("");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            // 仅方向为 0 时横屏展示
            boolean landscape;
            // This rule differs from the other adapters: here only 0 is landscape, and 1, 2 or any
            // other value shows portrait. So 2 is landscape for Gromore and Pangle but portrait
            // here.
            if (orientation == 0) {
                landscape = true;
            } else {
                landscape = false;
            }
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(landscape)
                    .build();
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }
}
