/*
 * Loads a native ad, where only the "fiio" platform is handled, by AppNativeAd. start requests
 * configs for posId and passes them to the inherited handleConfigs. load stores the adapter in
 * nativeAd, initialises it with kind 9 and wires its callbacks to the listener, and registerViews
 * hands click views to that adapter.
 */
package app.ad.loader;

import android.app.Activity;
import android.view.View;

import app.ad.sdk.AdEventBus;
import ad.nativead.AppNativeAd;
import ad.nativead.NativeAdAdapter;
import app.ad.sdk.listener.NativeAdListener;
import app.ad.sdk.util.EventHelper;

import java.util.List;

import org.json.JSONObject;

public class NativeAd extends BaseAd {

    public NativeAdListener listener;
    public NativeAdAdapter nativeAd;

    public NativeAd(Activity activity, String posId, NativeAdListener listener) {
        typeName = "内置";
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public final void load(JSONObject config) {
        super.load(config);
        String platform = config.optString("platform");
        switch (platform) {
            case "fiio":
                nativeAd = new AppNativeAd();
                break;
            // Any other platform clears nativeAd, so an earlier adapter no longer receives
            // registerViews.
            default:
                nativeAd = null;
                break;
        }
        if (nativeAd == null) {
            return;
        }
        // The kind is passed as 9 here; this class never sets the adKind field.
        nativeAd.init(config, 9, typeName, posId, extra);
        nativeAd.load(activity, new NativeAdListener() {
            @Override
            public void onAdLoaded() {
                nativeAd.reportStep(8);
                nativeAd.reportLoadResult(1);
                if (isLoaded) {
                    return;
                }
                isLoaded = true;
                isLoading = false;
                nativeAd.logError("onAdLoaded");
                onAdapterLoaded(nativeAd);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String err) {
                nativeAd.logError("onAdFail = " + err);
                nativeAd.reportStep(4);
                nativeAd.reportLoadResult(0);
                if (isLoaded) {
                    return;
                }
                onLoadFail(err, listener);
            }

            // No once-only flag here: every click reaches the listener, though reportEvent sends
            // step 2 only once.
            @Override
            public void onAdClick() {
                nativeAd.logError("onAdClick");
                nativeAd.reportStep(2);
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
    }

    /**
     * 开始加载原生广告
     */
    @Override
    public void start() {
        super.start();
        AdEventBus.getInstance().adRequester.requestNativeConfig(activity, posId, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                NativeAd.this.handleConfigs(args);
            }

            @Override
            public void onError(String msg) {
                onRequestFail(msg, listener);
            }
        });
    }

    /**
     * Does nothing while nativeAd is null, that is before load or after a config for another
     * platform.
     */
    public void registerViews(List<View> views) {
        if (nativeAd != null) {
            nativeAd.bindClickViews(views);
        }
    }
}
