package app.ad.adapter.express;

import android.app.Activity;

import app.ad.sdk.adapter.banner.SelfRenderBannerAd;
import app.ad.sdk.listener.ExpressAdListener;

/**
 * 自渲染信息流: the source's image, as the self-rendered banner shows it.
 */
public final class ExpressAdAdapterFiio extends ExpressAdAdapter {

    @Override
    public void load(Activity activity, int width, int height, ExpressAdListener listener) {
        // A new banner per call, so each load has its own image callback to this listener.
        loadAsBanner(new SelfRenderBannerAd(), activity, width, height, listener);
    }
}
