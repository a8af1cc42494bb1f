/*
 * Loads and shows a banner ad from whichever platform the server's banner config names. start
 * requests the config for posId and passes the results to the inherited handleConfigs. load then
 * builds the matching adapter, initialises it with kind 7 and this posId as slot, and loads it at
 * the size set by setSize. Each adapter callback is filtered through inherited once-only flags,
 * reported through the adapter's reportStep, then forwarded to the caller's listener if one was
 * given.
 */
package app.ad.loader;

import android.app.Activity;
import android.view.View;

import app.ad.sdk.AdEventBus;
import app.ad.sdk.adapter.banner.BannerAdAdapter;
import app.ad.sdk.adapter.banner.GMBannerAdAdapter;
import app.ad.sdk.adapter.banner.SelfRenderBannerAd;
import app.ad.sdk.adapter.banner.TTBannerAdAdapter;
import app.ad.sdk.adapter.banner.TencentBannerAd;
import app.ad.sdk.listener.BannerAdListener;
import app.ad.sdk.util.EventHelper;

import org.json.JSONObject;

public class BannerAd extends BaseAd {

    public BannerAdListener listener;
    /**
     * Both stay 0 unless setSize is called before load runs.
     */
    public int width;
    public int height;

    public BannerAd(Activity activity, String posId, BannerAdListener listener) {
        typeName = "banner";
        this.activity = activity;
        this.posId = posId;
        this.adKind = 7;
        this.listener = listener;
    }

    @Override
    public final void load(JSONObject config) {
        final BannerAdAdapter adapter;
        String platform = config.optString("platform");
        switch (platform) {
            case "fiio":
                adapter = new SelfRenderBannerAd();
                break;
            case "tt":
                adapter = new TTBannerAdAdapter();
                break;
            case "gdt":
                adapter = new TencentBannerAd();
                break;
            case "gromore":
                adapter = new GMBannerAdAdapter();
                break;
            default:
                adapter = null;
                break;
        }
        // An unknown platform ends here with no callback and no failure report.
        if (adapter == null) {
            return;
        }
        adapter.init(config, adKind, typeName, posId, extra);
        adapter.loadAd(activity, width, height, new BannerAdListener() {
            @Override
            public void onAdShow() {
                // The flag lets only the first show reach the listener; reportStep also drops a
                // repeated type 0 on its own.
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
            public void onAdLoaded(View view) {
                // Reported before the isLoaded check, so a repeated loaded callback still sends
                // another load result (step 8 itself is dropped by reportEvent) but does not reach
                // the listener again.
                adapter.reportStep(8);
                adapter.reportLoadResult(1);
                if (isLoaded) {
                    return;
                }
                isLoaded = true;
                isLoading = false;
                adapter.logError("onAdLoaded");
                onAdapterLoaded(adapter);
                if (listener != null) {
                    listener.onAdLoaded(view);
                }
            }

            @Override
            public void onAdFailed(String err) {
                adapter.logError("onAdFail = " + err);
                adapter.reportStep(4);
                adapter.reportLoadResult(0);
                // A failure after a successful load is reported but not passed on to onLoadFail.
                if (isLoaded) {
                    return;
                }
                onLoadFail(err, listener);
            }
        });
    }

    /**
     * Affects only loads started after this call, since load reads width and height when it calls
     * loadAd.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 开始加载横幅广告
     */
    @Override
    public void start() {
        super.start();
        // A failed config request goes to onRequestFail, not onLoadFail.
        AdEventBus.getInstance().adRequester.requestBannerConfig(activity, posId, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                BannerAd.this.handleConfigs(args);
            }

            @Override
            public void onError(String msg) {
                onRequestFail(msg, listener);
            }
        });
    }
}
