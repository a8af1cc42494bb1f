// Stand-in for the Kuaishou (ks) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
// Its feed view plays no video: being shown counts as playing the video through.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.BlankAd;

public class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayCompleted();

        void onVideoPlayError(int what, int extra);
    }

    private AdInteractionListener listener;
    private VideoPlayListener videoPlayListener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    public View getFeedView(Context context) {
        return BlankAd.view(context, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                videoPlayListener.onVideoPlayStart();
                videoPlayListener.onVideoPlayCompleted();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onDislikeClicked();
            }
        });
    }
}
