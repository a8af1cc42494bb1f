// Stand-in for the Tencent GDT ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
// A full-screen load gives a video ad (pattern type 2), a plain load an image ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import standin.BlankAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean valid;
    private int patternType = 1;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        BlankAd.answer(posId, new Runnable() {
            @Override
            public void run() {
                valid = true;
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
            }
        });
    }

    public void loadFullScreenAD() {
        // The pattern type is never reset, so later plain loads still report 2, whereas the SDK
        // reports each loaded ad's own type.
        patternType = 2;
        loadAD();
    }

    public int getAdPatternType() {
        return patternType;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public boolean isValid() {
        return valid;
    }

    public void show() {
        valid = false;
        BlankAd.show(activity, new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADExposure();
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                    mediaListener.onVideoComplete();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADClosed();
            }
        });
    }

    /**
     * The activity argument is ignored and the ad shows in the constructor's activity, where the
     * SDK uses the one passed here.
     */
    public void showFullScreenAD(Activity activity) {
        show();
    }
}
