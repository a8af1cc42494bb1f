package app.ad.loader;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.AdManger;
import app.ads.splash.BaseAdController;
import app.ads.splash.SplashAdAdapterDefault;
import app.ads.splash.SplashAdAdapterEmpty;
import app.ads.splash.SplashAdAdapterFiio;
import app.ads.splash.SplashAdLoader;
import app.ad.helper.EventHelper;
import app.ad.listener.SplashEventCallback;

import org.json.JSONObject;

public class SplashAd extends BaseAd {

    public SplashEventCallback listener;
    public ViewGroup container;

    public SplashAd(Activity activity, String slotId, ViewGroup container, SplashEventCallback listener) {
        this.report = "";
        this.hostActivity = activity;
        this.slotId = slotId;
        this.container = container;
        this.listener = listener;
        this.adType = 1;
    }

    @Override
    public final void loadFromConfig(JSONObject item) {
        String platform = item.optString("platform");
        int hash = platform.hashCode();
        BaseAdController adapter = null;
        // some platform keys are matched by hash code as well as by value
        if (hash == 102199 && platform.equals("")) {
            adapter = new SplashAdAdapterDefault();
        } else if (platform.equals("tt")) {
            adapter = new SplashAdLoader();
        } else if (platform.equals("fiio")) {
            adapter = new SplashAdAdapterFiio();
        } else if (hash == 3432 && platform.equals("")) {
            adapter = new SplashAdAdapterEmpty();
        }
        if (adapter == null) {
            return;
        }
        adapter.init(item, 1, report, slotId, thirdParty);
        BaseAdController loadedAdapter = adapter;
        adapter.load(this.hostActivity, container, new SplashEventCallback() {

            @Override
            public void onAdShow() {
                if (!shown) {
                    shown = true;
                    loadedAdapter.logEvent("");
                    loadedAdapter.reportState(0);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

            }

            @Override
            public void onAdError(String error) {
                loadedAdapter.logEvent("".concat(String.valueOf(error)));
                loadedAdapter.reportState(4);
                loadedAdapter.reportLoadResult(0);
                if (!loaded) {
                    SplashAd.this.onPlatformError(error, listener);
                }
            }

            @Override
            public void onAdLoaded() {
                loadedAdapter.reportState(8);
                loadedAdapter.reportLoadResult(1);
                if (!loaded) {
                    loaded = true;
                    pending = false;
                    loadedAdapter.logEvent("onAdLoaded");
                    SplashAd.this.onAdapterLoaded(loadedAdapter);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdComplete() {
                if (!completed) {
                    completed = true;
                    loadedAdapter.logEvent("onAdComplete");
                    loadedAdapter.reportState(1);
                    if (listener != null) {
                        listener.onAdComplete();
                    }
                }

            }

            @Override
            public void onAdClick() {
                if (!clicked) {
                    clicked = true;
                    loadedAdapter.logEvent("");
                    loadedAdapter.reportState(2);
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

            }

            @Override
            public void onAdClose() {
                if (!closed) {
                    closed = true;
                    loadedAdapter.logEvent("");
                    loadedAdapter.reportState(5);
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

            }

            @Override
            public void onAdSkipped() {
                if (!skipped) {
                    skipped = true;
                    loadedAdapter.logEvent("onAdSkipped");
                    loadedAdapter.reportState(3);
                    if (listener != null) {
                        listener.onAdSkipped();
                    }
                }

            }
        });
    }

    @Override
    public void load() {
        super.load();
        AdManger.getInstance().configLoader.loadSplashConfig(this.hostActivity, slotId, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                SplashAd.this.onConfigLoaded(args);
            }

            @Override
            public void onError(String e) {
                SplashAd.this.onConfigError(e, listener);
            }
        });
    }

}
