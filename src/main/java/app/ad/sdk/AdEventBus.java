package app.ad.sdk;

import app.ad.sdk.util.EventHelper;
import app.model.AdActionEvent;

/**
 * The ad SDK's entry: asks the ad server for positions and reports what happens to ads.
 */
public class AdEventBus {

    /**
     * Built eagerly; getInstance always returns this one object.
     */
    private static final AdEventBus INSTANCE = new AdEventBus();

    public final AdRequester adRequester = new AdRequester();

    public static AdEventBus getInstance() {
        return INSTANCE;
    }

    public void post(AdActionEvent event) {
        // Sent without a callback, so the server's answer and any error are dropped.
        EventHelper.getInstance().reportAction(event, null);
    }
}
