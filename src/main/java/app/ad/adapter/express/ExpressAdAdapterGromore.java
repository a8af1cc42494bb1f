/*
 * Loads the Gromore express ad through the Gromore banner adapter, which waits for the mediation
 * config before loading the banner.
 */
package app.ad.adapter.express;

import android.app.Activity;

import app.ad.sdk.adapter.banner.GMBannerAdAdapter;
import app.ad.sdk.listener.ExpressAdListener;

/**
 * Gromore模板广告, loaded as the Gromore banner.
 */
public final class ExpressAdAdapterGromore extends ExpressAdAdapter {

    @Override
    public void load(Activity activity, int width, int height, ExpressAdListener listener) {
        loadAsBanner(new GMBannerAdAdapter(), activity, width, height, listener);
    }
}
