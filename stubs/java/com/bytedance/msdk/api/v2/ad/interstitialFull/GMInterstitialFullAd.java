// Stand-in for the GroMore (gromore) mediation ad SDK, which no registry reached here serves: just the
// members this project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import standin.BlankAd;

public class GMInterstitialFullAd {
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The slot and its options are ignored in this stub, whereas GroMore builds the request from
     * them.
     */
    public void loadAd(GMAdSlotInterstitialFull slot, final GMInterstitialFullAdLoadCallback callback) {
        BlankAd.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                ready = true;
                callback.onInterstitialFullAdLoad();
                callback.onInterstitialFullCached();
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onInterstitialFullLoadFail(new AdError(40001, "ad unit id is empty"));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        BlankAd.show(activity, new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened();
                listener.onInterstitialFullShow();
                listener.onVideoComplete();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialFullClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialFullClosed();
            }
        });
    }
}
