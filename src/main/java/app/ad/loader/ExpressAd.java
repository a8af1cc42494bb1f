/*
 * Loads one express (native-style) ad for a slot and relays its lifecycle to an app-supplied
 * ExpressAdListener. start() requests the slot's express config and hands the result to the
 * inherited handleConfigs. load(JSONObject) picks a vendor adapter from the item's "platform"
 * value and initialises it with this ad's kind, slot and extra. It then wraps the app listener so
 * each event reaches the app at most once, reports steps and results to the adapter, and updates
 * the shared state flags inherited from BaseAd.
 */
package app.ad.loader;

import android.app.Activity;
import android.view.View;

import app.ad.sdk.AdEventBus;
import app.ad.adapter.express.ExpressAdAdapter;
import app.ad.adapter.express.ExpressAdAdapterGdt;
import app.ad.adapter.express.ExpressAdAdapterKs;
import app.ad.adapter.express.ExpressAdAdapterFiio;
import app.ad.adapter.express.ExpressAdAdapterGromore;
import app.ad.adapter.express.ExpressAdAdapterTt;
import app.ad.sdk.util.EventHelper;
import app.ad.sdk.listener.ExpressAdListener;

import org.json.JSONObject;

public class ExpressAd extends BaseAd {
    /**
     * Read only when load() runs, so setSize must be called before the config arrives; if it never
     * is, the adapter gets 0 for both sides.
     */
    public int width;
    public ExpressAdListener listener;
    public int height;

    public ExpressAd(Activity activity, String slotId, ExpressAdListener listener) {
        this.typeName = "";
        this.activity = activity;
        this.posId = slotId;
        this.listener = listener;
        // Kind 4 is passed to every adapter's init together with typeName, posId and extra.
        this.adKind = 4;
    }

    @Override
    public final void load(JSONObject item) {
        // optString yields "" for a missing key, so the equals chain never meets null and simply
        // matches nothing.
        String platform = item.optString("platform");
        ExpressAdAdapter adapter = null;
        if (platform.equals("gdt")) {
            adapter = new ExpressAdAdapterGdt();
        } else if (platform.equals("gromore")) {
            adapter = new ExpressAdAdapterGromore();
        } else if (platform.equals("tt")) {
            adapter = new ExpressAdAdapterTt();
        } else if (platform.equals("fiio")) {
            adapter = new ExpressAdAdapterFiio();
        } else if (platform.equals("ks")) {
            adapter = new ExpressAdAdapterKs();
        }
        // An unmatched platform returns without calling onLoadFail or the listener, so that config
        // item produces no event at all.
        if (adapter == null) {
            return;
        }
        adapter.init(item, adKind, typeName, posId, extra);
        // Local copy that the anonymous listener captures, so every callback reports to the
        // adapter that produced it.
        ExpressAdAdapter loadedAdapter = adapter;
        adapter.load(activity, width, height, new ExpressAdListener() {

            @Override
            public void onAdShow() {
                // isShown, like the other flags, lives on the ad object, so a second show event
                // from any adapter is dropped.
                if (!isShown) {
                    isShown = true;
                    loadedAdapter.logError("");
                    loadedAdapter.reportStep(0);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            }

            @Override
            public void onAdFailed(String error) {
                loadedAdapter.logError(String.valueOf(error));
                loadedAdapter.reportStep(4);
                loadedAdapter.reportLoadResult(0);
                // The failure is logged and reported each time, but onLoadFail is reached only
                // while no adapter has loaded; a failure arriving after a success never undoes it.
                if (!isLoaded)
                    ExpressAd.this.onLoadFail(error, listener);
            }

            @Override
            public void onAdLoaded(View view) {
                loadedAdapter.reportStep(8);
                loadedAdapter.reportLoadResult(1);
                // Only the first success clears isLoading, registers the adapter and passes the
                // view on; later successes still report step 8 and result 1 but notify no one.
                if (!isLoaded) {
                    isLoaded = true;
                    isLoading = false;
                    loadedAdapter.logError("onAdLoaded");
                    ExpressAd.this.onAdapterLoaded(loadedAdapter);
                    if (listener != null) {
                        listener.onAdLoaded(view);
                    }
                }
            }

            @Override
            public void onVideoStart() {
                if (!isVideoStarted) {
                    isVideoStarted = true;
                    loadedAdapter.logError("onAdVideoStart");
                    if (listener != null) {
                        listener.onVideoStart();
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                if (!isCompleted) {
                    isCompleted = true;
                    loadedAdapter.logError("onAdVideoComplete");
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }
            }

            @Override
            public void onAdClick() {
                if (!isClicked) {
                    isClicked = true;
                    loadedAdapter.logError("");
                    loadedAdapter.reportStep(2);
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

            }

            @Override
            public void onAdClose() {
                if (!isClosed) {
                    isClosed = true;
                    loadedAdapter.logError("");
                    loadedAdapter.reportStep(5);
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }
            }

        });
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void start() {
        super.start();
        // Runs after super.start(); a config request failure goes to onRequestFail with the same
        // app listener that load events use.
        AdEventBus.getInstance().adRequester.requestExpressConfig(activity, posId, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                ExpressAd.this.handleConfigs(args);
            }

            @Override
            public void onError(String e) {
                ExpressAd.this.onRequestFail(e, listener);
            }
        });
    }
}
