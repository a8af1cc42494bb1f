/*
 * Loads a splash ad for a slot into an app-given container and relays its events to a
 * SplashEventCallback. start() requests the slot's splash config and passes the result to the
 * inherited handleConfigs; load(JSONObject) builds a vendor adapter from the item's "platform"
 * value and loads it into the container. A wrapping callback reports each event's step and result
 * to the adapter, updates the shared flags inherited from BaseAd, and forwards each event to the
 * app at most once.
 */
package app.ad.loader;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.sdk.AdEventBus;
import app.ads.splash.SplashAdAdapter;
import app.ads.splash.SplashAdAdapterGdt;
import app.ads.splash.SplashAdAdapterKs;
import app.ads.splash.SplashAdAdapterFiio;
import app.ads.splash.SplashAdAdapterTt;
import app.ad.sdk.util.EventHelper;
import app.ad.sdk.listener.SplashEventCallback;

import org.json.JSONObject;

public class SplashAd extends BaseAd {

    public SplashEventCallback listener;
    /**
     * Handed unchanged to the adapter's load, so it must be the view group the splash is meant to
     * occupy.
     */
    public ViewGroup container;

    public SplashAd(Activity activity, String slotId, ViewGroup container, SplashEventCallback listener) {
        this.typeName = "";
        this.activity = activity;
        this.posId = slotId;
        this.container = container;
        this.listener = listener;
        // Kind 1 reaches the adapter through init together with typeName, posId and extra.
        this.adKind = 1;
    }

    @Override
    public final void load(JSONObject item) {
        String platform = item.optString("platform");
        SplashAdAdapter adapter = null;
        // Only gdt, tt, fiio and ks are matched here; any other value, including gromore, returns
        // without an adapter or any callback.
        if (platform.equals("gdt")) {
            adapter = new SplashAdAdapterGdt();
        } else if (platform.equals("tt")) {
            adapter = new SplashAdAdapterTt();
        } else if (platform.equals("fiio")) {
            adapter = new SplashAdAdapterFiio();
        } else if (platform.equals("ks")) {
            adapter = new SplashAdAdapterKs();
        }
        if (adapter == null) {
            return;
        }
        adapter.init(item, adKind, typeName, posId, extra);
        // Captured by the callback so every report goes to the adapter that raised the event.
        SplashAdAdapter loadedAdapter = adapter;
        adapter.load(this.activity, container, new SplashEventCallback() {

            @Override
            public void onAdShow() {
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
                // A failure is always logged and reported with result 0, but becomes a load
                // failure only if no adapter has loaded yet.
                if (!isLoaded) {
                    SplashAd.this.onLoadFail(error, listener);
                }
            }

            @Override
            public void onAdLoaded() {
                loadedAdapter.reportStep(8);
                loadedAdapter.reportLoadResult(1);
                // The first success clears isLoading and registers the adapter; repeat successes
                // only send step 8 and result 1.
                if (!isLoaded) {
                    isLoaded = true;
                    isLoading = false;
                    loadedAdapter.logError("onAdLoaded");
                    SplashAd.this.onAdapterLoaded(loadedAdapter);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdComplete() {
                // Completion and skipping have separate flags, so an ad that is skipped and then
                // completes passes both events on once each.
                if (!isCompleted) {
                    isCompleted = true;
                    loadedAdapter.logError("onAdComplete");
                    loadedAdapter.reportStep(1);
                    if (listener != null) {
                        listener.onAdComplete();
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

            @Override
            public void onAdSkipped() {
                if (!isSkipped) {
                    isSkipped = true;
                    loadedAdapter.logError("onAdSkipped");
                    loadedAdapter.reportStep(3);
                    if (listener != null) {
                        listener.onAdSkipped();
                    }
                }

            }
        });
    }

    @Override
    public void start() {
        super.start();
        // Runs after super.start(); a failed config request is handed to onRequestFail with the
        // app callback.
        AdEventBus.getInstance().adRequester.requestSplashConfig(this.activity, posId, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                SplashAd.this.handleConfigs(args);
            }

            @Override
            public void onError(String e) {
                SplashAd.this.onRequestFail(e, listener);
            }
        });
    }

}
