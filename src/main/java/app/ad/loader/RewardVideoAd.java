package app.ad.loader;

import android.app.Activity;

import app.ad.AdManger;
import ad.reward.vendor.GromoreRewardAdapter;
import ad.reward.vendor.PangleRewardAdapter;
import ad.reward.vendor.RewardAdapter;
import app.ad.adapter.reward.RewardAdapterDefault;
import app.ad.adapter.reward.RewardAdapterEmpty;
import ad.reward.vendor.RewardVideoAdapterFiio;
import app.ad.helper.EventHelper;
import app.ad.listener.RewardAdListener;

import org.json.JSONObject;

public class RewardVideoAd extends BaseAd {
    public int videoType = 1;
    public RewardAdListener listener;
    public String rewardName = "";
    public String extra = "";
    public RewardAdapter ad;

    public RewardVideoAd(Activity activity, String slotId, RewardAdListener listener) {
        this.report = "";
        this.hostActivity = activity;
        this.slotId = slotId;
        this.listener = listener;
        this.adType = 3;
    }

    @Override
    public final void loadFromConfig(JSONObject item) {
        String platform = item.optString("platform");
        int hash = platform.hashCode();
        RewardAdapter adapter = null;
        // some platform keys are matched by hash code as well as by value
        if (platform.equals("fiio")) {
            adapter = new RewardVideoAdapterFiio();
        } else if (platform.equals("gromore")) {
            adapter = new GromoreRewardAdapter();
        } else if (platform.equals("tt")) {
            adapter = new PangleRewardAdapter();
        } else if (hash == 3432 && platform.equals("")) {
            adapter = new RewardAdapterEmpty();
        } else if (hash == 102199 && platform.equals("")) {
            adapter = new RewardAdapterDefault();
        }
        if (adapter == null) {
            return;
        }
        adapter.init(item, 3, report, slotId, thirdParty);
        adapter.rewardName = rewardName;
        adapter.extra = extra;
        RewardAdapter loadedAdapter = adapter;
        adapter.load(this.hostActivity, videoType, new RewardAdListener() {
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
            public void onAdVideoCache() {
                loadedAdapter.reportState(8);
                loadedAdapter.reportLoadResult(1);
                if (!videoCached) {
                    videoCached = true;
                    loadedAdapter.logEvent("onAdVideoCache");
                    pending = false;
                    ad = loadedAdapter;
                    RewardVideoAd.this.onAdapterLoaded(loadedAdapter);
                    if (listener != null) {
                        listener.onAdVideoCache();
                    }
                }
            }

            @Override
            public void onAdError(String error) {
                loadedAdapter.logEvent("".concat(String.valueOf(error)));
                loadedAdapter.reportState(4);
                loadedAdapter.reportLoadResult(0);
                if (!videoCached) {
                    RewardVideoAd.this.onPlatformError(error, listener);
                }
            }

            @Override
            public void onVideoComplete() {
                if (!videoCompleted) {
                    videoCompleted = true;
                    loadedAdapter.logEvent("onAdVideoComplete");
                    loadedAdapter.reportState(1);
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

            @Override
            public void onReward(String info) {
                if (!rewarded) {
                    rewarded = true;
                    loadedAdapter.logEvent("onReward");
                    loadedAdapter.requestReward(10, new EventHelper.ResultCallback() {
                        @Override
                        public void onSuccess(Object... args) {
                            String info = "";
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
                                listener.onReward("");
                            }
                        }
                    });
                }
            }
        });
    }

    public void show() {
        if (ad != null) {
            ad.show();
        }
    }

    public void setRewardName(String name) {
        this.rewardName = name;
    }

    @Override
    public void load() {
        super.load();
        ad = null;
        AdManger.getInstance().configLoader.loadRewardConfig(this.hostActivity, slotId, videoType, new EventHelper.ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                RewardVideoAd.this.onConfigLoaded(args);
            }

            @Override
            public void onError(String e) {
                RewardVideoAd.this.onConfigError(e, listener);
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
