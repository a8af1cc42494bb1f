// Stand-in for the Tencent GDT ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.BlankAd;

/**
 * fetchDelay is ignored, the load reports an expiry of Long.MAX_VALUE, and only ticks of 3000 and
 * 0 are sent, where the SDK ticks down as the ad plays.
 */
public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        BlankAd.answer(posId, new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(Long.MAX_VALUE);
                container.addView(BlankAd.splash(activity, new Runnable() {
                    @Override
                    public void run() {
                        listener.onADPresent();
                        listener.onADExposure();
                        listener.onADTick(3000);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        listener.onADClicked();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        listener.onADDismissed();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        listener.onADTick(0);
                        listener.onADDismissed();
                    }
                }));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
            }
        });
    }
}
