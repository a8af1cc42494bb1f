/*
 * Events for a banner that hands a finished view to the caller.
 */
package app.ad.sdk.listener;

import android.view.View;

public interface BannerAdListener extends AdListener {
    void onAdLoaded(View view);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
