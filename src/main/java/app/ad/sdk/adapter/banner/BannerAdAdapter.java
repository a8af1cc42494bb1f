/*
 * The base of the banner adapters: load a banner of the given size and report its events.
 */
package app.ad.sdk.adapter.banner;

import android.app.Activity;

import app.ad.loader.AdLoader;
import app.ad.sdk.listener.BannerAdListener;

public abstract class BannerAdAdapter extends AdLoader {
    public abstract void loadAd(Activity activity, int width, int height, BannerAdListener listener);
}
