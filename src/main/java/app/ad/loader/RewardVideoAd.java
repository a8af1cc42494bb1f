/*
 * Loads and shows a rewarded video for a slot and relays its events to an app-supplied
 * RewardAdListener. start() clears any previous adapter and requests the slot's reward config for
 * the current videoType; the result goes to the inherited handleConfigs. load(JSONObject) builds a
 * vendor adapter from the item's "platform", copies rewardName and extra onto it and loads with
 * videoType. The first adapter to cache its video is kept in ad, which show() then plays; each
 * event reaches the app at most once.
 */
package app.ad.loader;

import android.app.Activity;

import app.ad.sdk.AdEventBus;
import ad.reward.vendor.GromoreRewardAdapter;
import ad.reward.vendor.PangleRewardAdapter;
import ad.reward.vendor.RewardAdapter;
import ad.reward.vendor.GdtRewardAdapter;
import ad.reward.vendor.KuaishouRewardAdapter;
import ad.reward.vendor.RewardVideoAdapterFiio;
import app.ad.sdk.util.EventHelper;
import app.ad.sdk.listener.RewardAdListener;

import org.json.JSONObject;

public class RewardVideoAd extends BaseAd {
    /**
     * Used twice: in the config request made by start() and in the adapter's loadAd, so
     * setVideoType must precede start() for both to agree.
     */
    public int videoType = 1;
    public RewardAdListener listener;
    public String rewardName = "";
    /**
     * Set only when an adapter reports its video cached, and cleared by start(); show() plays
     * whatever is held here.
     */
    public RewardAdapter ad;

    public RewardVideoAd(Activity activity, String slotId, RewardAdListener listener) {
        this.typeName = "";
        this.activity = activity;
        this.posId = slotId;
        this.listener = listener;
        this.adKind = 3;
    }

    @Override
    public final void load(JSONObject item) {
        String platform = item.optString("platform");
        RewardAdapter adapter = null;
        // Five platform names map to adapters; any other value makes load return with no event.
        if (platform.equals("fiio")) {
            adapter = new RewardVideoAdapterFiio();
        } else if (platform.equals("gromore")) {
            adapter = new GromoreRewardAdapter();
        } else if (platform.equals("tt")) {
            adapter = new PangleRewardAdapter();
        } else if (platform.equals("ks")) {
            adapter = new KuaishouRewardAdapter();
        } else if (platform.equals("gdt")) {
            adapter = new GdtRewardAdapter();
        }
        if (adapter == null) {
            return;
        }
        adapter.init(item, adKind, typeName, posId, extra);
        adapter.rewardName = rewardName;
        // extra reaches the adapter through init and is then also assigned to its field directly.
        adapter.extra = extra;
        RewardAdapter loadedAdapter = adapter;
        adapter.loadAd(this.activity, videoType, new RewardAdListener() {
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

            // Cache completion is the success signal for this ad type; the first one clears
            // isLoading, stores the adapter in ad so show() works, and registers it.
            @Override
            public void onAdVideoCache() {
                loadedAdapter.reportStep(8);
                loadedAdapter.reportLoadResult(1);
                if (!isLoaded) {
                    isLoaded = true;
                    loadedAdapter.logError("onAdVideoCache");
                    isLoading = false;
                    ad = loadedAdapter;
                    RewardVideoAd.this.onAdapterLoaded(loadedAdapter);
                    if (listener != null) {
                        listener.onAdVideoCache();
                    }
                }
            }

            @Override
            public void onAdFailed(String error) {
                loadedAdapter.logError(String.valueOf(error));
                loadedAdapter.reportStep(4);
                loadedAdapter.reportLoadResult(0);
                // Failures are always logged and reported, but only count as a load failure while
                // nothing is cached yet.
                if (!isLoaded) {
                    RewardVideoAd.this.onLoadFail(error, listener);
                }
            }

            @Override
            public void onVideoComplete() {
                if (!isCompleted) {
                    isCompleted = true;
                    loadedAdapter.logError("onAdVideoComplete");
                    loadedAdapter.reportStep(1);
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

            @Override
            public void onReward(String info) {
                if (!isRewarded) {
                    isRewarded = true;
                    loadedAdapter.logError("onReward");
                    // The reward is first reported as event 10; the app hears of it only when that
                    // report calls back, and is told on both outcomes.
                    loadedAdapter.reportEvent(10, new EventHelper.ResultCallback() {
                        @Override
                        public void onSuccess(Object... args) {
                            String info = "";
                            // The first returned value is string-appended to ""; for args
                            // {"coins"} info is "coins", and with no args it stays "".
                            if (args.length > 0) {
                                info += args[0];
                            }
                            if (listener != null) {
                                listener.onReward(info);
                            }
                        }

                        @Override
                        public void onError(String e) {
                            if (listener != null) {
                                // A failed report still grants the reward, just with an empty info
                                // string.
                                listener.onReward("");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing until a video has cached, so calling it early is silently ignored.
     */
    public void show() {
        if (ad != null) {
            ad.showAd();
        }
    }

    public void setRewardName(String name) {
        this.rewardName = name;
    }

    @Override
    public void start() {
        super.start();
        // Dropping the old adapter before the new request keeps show() from playing a video from
        // the previous run.
        ad = null;
        AdEventBus.getInstance().adRequester.requestRewardConfig(this.activity, posId, videoType, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                RewardVideoAd.this.handleConfigs(args);
            }

            @Override
            public void onError(String e) {
                RewardVideoAd.this.onRequestFail(e, listener);
            }
        });
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
