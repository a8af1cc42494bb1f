/*
 * Loads the Pangle express ad through the Pangle banner adapter, which renders the express ad
 * before handing over its view.
 */
package app.ad.adapter.express;

import android.app.Activity;

import app.ad.sdk.adapter.banner.TTBannerAdAdapter;
import app.ad.sdk.listener.ExpressAdListener;

/**
 * 穿山甲模板广告, loaded as the Pangle banner's express ad.
 */
public final class ExpressAdAdapterTt extends ExpressAdAdapter {

    @Override
    public void load(Activity activity, int width, int height, ExpressAdListener listener) {
        loadAsBanner(new TTBannerAdAdapter(), activity, width, height, listener);
    }
}
