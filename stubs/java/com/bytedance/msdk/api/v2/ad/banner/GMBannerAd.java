// Stand-in for the GroMore (gromore) mediation ad SDK, which no registry reached here serves: just the
// members this project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import standin.BlankAd;

public class GMBannerAd {
    private final String adUnitId;
    private final View bannerView;
    private GMBannerAdListener listener;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        bannerView = BlankAd.view(activity, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the slot, so a requested image size has no effect; GroMore reads the
     * banner size from it.
     */
    public void loadAd(GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        BlankAd.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded();
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new AdError(40001, "ad unit id is empty"));
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }
}
