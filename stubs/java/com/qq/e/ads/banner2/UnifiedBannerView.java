// Stand-in for the Tencent GDT ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.BlankAd;

/**
 * A load either fails with a fixed AdError 5004 or adds one blank view; onADLeftApplication never
 * fires, unlike the SDK, which reports it when a click leaves the app.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        BlankAd.answer(posId, new Runnable() {
            @Override
            public void run() {
                addView(BlankAd.view(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        listener.onADExposure();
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
                }));
                listener.onADReceive();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
            }
        });
    }
}
