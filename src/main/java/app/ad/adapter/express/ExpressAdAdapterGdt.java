/*
 * Loads the GDT express ad through the GDT banner adapter, which hands back the unified banner
 * view as the ad.
 */
package app.ad.adapter.express;

import android.app.Activity;

import app.ad.sdk.adapter.banner.TencentBannerAd;
import app.ad.sdk.listener.ExpressAdListener;

/**
 * 广点通模板广告, loaded as the GDT banner view.
 */
public final class ExpressAdAdapterGdt extends ExpressAdAdapter {

    @Override
    public void load(Activity activity, int width, int height, ExpressAdListener listener) {
        loadAsBanner(new TencentBannerAd(), activity, width, height, listener);
    }
}
