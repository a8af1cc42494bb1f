package app.ad.adapter.express;

import android.app.Activity;

import app.ad.loader.AdLoader;
import app.ad.sdk.adapter.banner.BannerAdAdapter;
import app.ad.sdk.listener.ExpressAdListener;

/**
 * Base of express (template) sources; each platform's subclass picks how its ad is loaded.
 */
public abstract class ExpressAdAdapter extends AdLoader {
    public abstract void load(Activity activity, int width, int height, ExpressAdListener listener);

    /**
     * Loads this source through the banner adapter of the same platform, whose ad is an express
     * (template) ad too.
     */
    protected final void loadAsBanner(BannerAdAdapter banner, Activity activity, int width, int height, ExpressAdListener listener) {
        // The banner is a fresh loader, so this source's config is copied in before its loadAd
        // reads it.
        banner.selfRenderInfo = selfRenderInfo;
        banner.thirdParty = thirdParty;
        banner.slotId = slotId;
        // An ExpressAdListener is a BannerAdListener, so it passes through unchanged; a banner
        // never calls its video events.
        banner.loadAd(activity, width, height, listener);
    }
}
