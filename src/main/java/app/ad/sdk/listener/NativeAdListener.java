/*
 * Native ad events: loaded and clicked, with no view passed.
 */
package app.ad.sdk.listener;

public interface NativeAdListener extends AdListener {
    void onAdLoaded();

    void onAdClick();
}
