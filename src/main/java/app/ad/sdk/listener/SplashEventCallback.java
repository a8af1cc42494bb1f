/*
 * Splash events, including a natural end and a skip by the user.
 */
package app.ad.sdk.listener;

public interface SplashEventCallback extends AdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdComplete();

    void onAdSkipped();
}
