// Stand-in for the Kuaishou (ks) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.BlankAd;

public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        return BlankAd.splash(context, new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onSkippedAd();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdShowEnd();
            }
        });
    }
}
