/*
 * Receives the SDK's full-screen video load results for a TTFullScreenVideoAdapter and relays them
 * to that adapter's listener. Success is reported only from the cached callback that carries the
 * ad. That callback stores the ad in the adapter, where show() reads it, wires the interaction
 * events through, and then reports onAdLoaded. Errors are forwarded as a code/message string.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    /**
     * Shared with the adapter: this class writes its fullScreenAd and calls its listener field, so
     * the adapter's listener must be set before loading starts.
     */
    public final TTFullScreenVideoAdapter adapter;

    public FullScreenVideoLoadListener(TTFullScreenVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        adapter.listener.onAdFailed("code=" + code + ",message=" + message);
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    }

    @Override
    public final void onFullScreenVideoCached() {
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenAd) {
        this.adapter.fullScreenAd = fullScreenAd;
        // The interaction listener is attached before onAdLoaded is reported, so a show() started
        // from that callback already routes show, click, close and completion events.
        this.adapter.fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public final void onAdShow() {
                adapter.listener.onAdShow();
            }

            @Override
            public final void onAdVideoBarClick() {
                adapter.listener.onAdClick();
            }

            @Override
            public final void onAdClose() {
                adapter.listener.onAdClose();
            }

            @Override
            public final void onVideoComplete() {
                adapter.listener.onVideoComplete();
            }

            @Override
            public final void onSkippedVideo() {
            }
        });
        adapter.listener.onAdLoaded();
    }
}
