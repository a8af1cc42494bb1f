/*
 * Loads an interstitial ad from the platform named by the server's interstitial config and lets
 * the caller show it once loaded. start clears the stored ad and requests configs for posId, which
 * go to the inherited handleConfigs. load builds the matching adapter with kind 6, and its first
 * successful load stores that adapter in interstitialAd; show does nothing until then. Adapter
 * callbacks pass through inherited once-only flags, are reported as steps and forwarded to the
 * listener.
 */
package app.ad.loader;

import android.app.Activity;

import app.ad.sdk.AdEventBus;
import ad.interstitial.GMInterstitialAdAdapter;
import ad.interstitial.InterstitialAdAdapter;
import ad.interstitial.KsInterstitialAdAdapter;
import ad.interstitial.SelfRenderInterstitialAd;
import ad.interstitial.TTFullScreenVideoAdapter;
import ad.interstitial.TencentInterstitialAd;
import app.ad.sdk.listener.InterstitialAdListener;
import app.ad.sdk.util.EventHelper;

import org.json.JSONObject;

public class InterstitialAd extends BaseAd {

    public InterstitialAdListener listener;
    /**
     * Set only in the first onAdLoaded after a load and reset to null by start, so show has
     * nothing to play between a new start and its load.
     */
    public InterstitialAdAdapter interstitialAd;

    public InterstitialAd(Activity activity, String posId, InterstitialAdListener listener) {
        typeName = "插屏";
        this.activity = activity;
        this.posId = posId;
        this.adKind = 6;
        this.listener = listener;
    }

    @Override
    public final void load(JSONObject config) {
        final InterstitialAdAdapter adapter;
        String platform = config.optString("platform");
        switch (platform) {
            case "fiio":
                adapter = new SelfRenderInterstitialAd();
                break;
            case "gdt":
                adapter = new TencentInterstitialAd();
                break;
            case "tt":
                // The "tt" platform is served by a full-screen video adapter.
                adapter = new TTFullScreenVideoAdapter();
                break;
            case "ks":
                adapter = new KsInterstitialAdAdapter();
                break;
            case "gromore":
                adapter = new GMInterstitialAdAdapter();
                break;
            default:
                adapter = null;
                break;
        }
        // Unsupported platforms return without any callback, so the listener hears nothing for
        // this config.
        if (adapter == null) {
            return;
        }
        adapter.init(config, adKind, typeName, posId, extra);
        adapter.load(activity, new InterstitialAdListener() {
            @Override
            public void onVideoComplete() {
                if(isCompleted) {
                    return;
                }
                isCompleted = true;
                adapter.logError("onAdVideoComplete");
                adapter.reportStep(1);
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoStart() {
                if(isVideoStarted) {
                    return;
                }
                isVideoStarted = true;
                adapter.logError("onAdVideoStart");
                if (listener != null) {
                    listener.onVideoStart();
                }
            }

            @Override
            public void onAdShow() {
                if(isShown) {
                    return;
                }
                isShown = true;
                adapter.logError("onAdShow");
                adapter.reportStep(0);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if(isClicked) {
                    return;
                }
                isClicked = true;
                adapter.logError("onAdClick");
                adapter.reportStep(2);
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if(isClosed) {
                    return;
                }
                isClosed = true;
                adapter.logError("onAdClose");
                adapter.reportStep(5);
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdLoaded() {
                // Reported ahead of the isLoaded check: a second load callback resends the load
                // result, while reportEvent drops the repeated step 8.
                adapter.reportStep(8);
                adapter.reportLoadResult(1);
                if (isLoaded) {
                    return;
                }
                isLoaded = true;
                adapter.logError("onAdLoaded");
                isLoading = false;
                onAdapterLoaded(adapter);
                // Only the first loaded adapter is kept; later ones return above and are never
                // shown.
                interstitialAd = adapter;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String err) {
                adapter.logError("onAdFail = " + err);
                adapter.reportStep(4);
                adapter.reportLoadResult(0);
                // Failures after a load are reported but do not trigger onLoadFail.
                if (isLoaded) {
                    return;
                }
                onLoadFail(err, listener);
            }
        });
    }

    /**
     * Calling show before a load has succeeded is silently ignored.
     */
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    /**
     * 开始加载插屏广告
     */
    @Override
    public void start() {
        super.start();
        // Cleared before the request so that an ad from an earlier start can't be shown by show.
        interstitialAd = null;
        AdEventBus.getInstance().adRequester.requestInterstitialConfig(activity, posId, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                InterstitialAd.this.handleConfigs(args);
            }

            @Override
            public void onError(String msg) {
                onRequestFail(msg, listener);
            }
        });
    }
}
