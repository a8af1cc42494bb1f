/*
 * Banner events, plus the start and end of the ad's video.
 */
package app.ad.sdk.listener;

public interface ExpressAdListener extends BannerAdListener {
    void onVideoStart();

    void onVideoComplete();
}
