// Stand-in for the Kuaishou (ks) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.kwad.sdk.api;

import android.app.Activity;

import standin.BlankAd;

/**
 * The play config is ignored and onRewardVerify fires on every show, where the SDK verifies only a
 * view that qualifies; skips and errors never fire.
 */
public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        BlankAd.show(activity, new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onPageDismiss();
            }
        });
    }
}
