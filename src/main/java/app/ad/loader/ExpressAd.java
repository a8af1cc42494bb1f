package app.ad.loader;

import android.app.Activity;
import android.view.View;

import app.ad.AdManger;
import app.ad.adapter.express.ExpressAdAdapter;
import app.ad.adapter.express.ExpressAdAdapterDefault;
import app.ad.adapter.express.ExpressAdAdapterEmpty;
import app.ad.adapter.express.ExpressAdAdapterFiio;
import app.ad.adapter.express.ExpressAdAdapterGromore;
import app.ad.adapter.express.ExpressAdAdapterTt;
import app.ad.helper.EventHelper;
import app.ad.listener.ExpressAdListener;

import org.json.JSONObject;

public class ExpressAd extends BaseAd {
    public int width;
    public ExpressAdListener listener;
    public int height;
    public Activity activity;

    public ExpressAd(Activity activity, String slotId, ExpressAdListener listener) {
        this.report = "";
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
        this.adType = 4;
    }

    @Override
    public final void loadFromConfig(JSONObject item) {
        String platform = item.optString("platform");
        int hash = platform.hashCode();
        ExpressAdAdapter adapter = null;
        // some platform keys are matched by hash code as well as by value
        if (hash == 102199 && platform.equals("")) {
            adapter = new ExpressAdAdapterDefault();
        } else if (platform.equals("gromore")) {
            adapter = new ExpressAdAdapterGromore();
        } else if (platform.equals("tt")) {
            adapter = new ExpressAdAdapterTt();
        } else if (platform.equals("fiio")) {
            adapter = new ExpressAdAdapterFiio();
        } else if (hash == 3432 && platform.equals("")) {
            adapter = new ExpressAdAdapterEmpty();
        }
        if (adapter == null) {
            return;
        }
        adapter.init(item, 4, report, slotId, thirdParty);
        ExpressAdAdapter loadedAdapter = adapter;
        adapter.load(activity, width, height, new ExpressAdListener() {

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
                if (!loaded)
                    ExpressAd.this.onPlatformError(error, listener);
            }

            @Override
            public void onAdLoaded(View view) {
                loadedAdapter.reportState(8);
                loadedAdapter.reportLoadResult(1);
                if (!loaded) {
                    loaded = true;
                    pending = false;
                    loadedAdapter.logEvent("onAdLoaded");
                    ExpressAd.this.onAdapterLoaded(loadedAdapter);
                    if (listener != null) {
                        listener.onAdLoaded(view);
                    }
                }
            }

            @Override
            public void onVideoStart() {
                if (!videoStarted) {
                    videoStarted = true;
                    loadedAdapter.logEvent("onAdVideoStart");
                    if (listener != null) {
                        listener.onVideoStart();
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                if (!videoCompleted) {
                    videoCompleted = true;
                    loadedAdapter.logEvent("onAdVideoComplete");
                    if (listener != null) {
                        listener.onVideoComplete();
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

        });
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void load() {
        super.load();
        AdManger.getInstance().configLoader.loadExpressConfig(activity, slotId, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                ExpressAd.this.onConfigLoaded(args);
            }

            @Override
            public void onError(String e) {
                ExpressAd.this.onConfigError(e, listener);
            }
        });
    }
}
