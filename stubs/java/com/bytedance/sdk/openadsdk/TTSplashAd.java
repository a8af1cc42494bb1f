// Stand-in for the Pangle (tt) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.BlankAd;

/**
 * In this stub, onAdShow and onAdClicked always get type 1, where the SDK passes the ad's
 * interaction type.
 */
public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = BlankAd.splash(context, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, 1);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(view, 1);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdSkip();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        });
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }
}
