// Stand-in for the Pangle (tt) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.BlankAd;

public class TTAdNative {

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        BlankAd.answer(slot.codeId, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40006, "code id is empty");
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = new TTRewardVideoAd();
        BlankAd.answer(slot.codeId, new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40006, "code id is empty");
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        BlankAd.answer(slot.codeId, new Runnable() {
            @Override
            public void run() {
                listener.onNativeExpressAdLoad(java.util.Collections.singletonList(new TTNativeExpressAd(context)));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40006, "code id is empty");
            }
        });
    }

    /**
     * This stub ignores the timeout argument and never calls onTimeout, unlike Pangle, which
     * reports a splash that has not loaded in time through onTimeout.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        BlankAd.answer(slot.codeId, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40006, "code id is empty");
            }
        });
    }
}
