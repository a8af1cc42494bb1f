/*
 * Interstitial events; loaded carries no view, since the interstitial shows itself.
 */
package app.ad.sdk.listener;

public interface InterstitialAdListener extends AdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoStart();

    void onVideoComplete();
}
