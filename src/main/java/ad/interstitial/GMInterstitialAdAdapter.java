/*
 * Loads and shows a full-screen interstitial through the mediation SDK, and serves as its own
 * config, load and interaction callback. load() stores the activity and listener and initialises
 * the SDK. It then loads at once if the mediation config is already available, or registers itself
 * so that configLoad() starts the load later. Readiness is reported from the cached callback, and
 * load and show failures both go to onAdFailed. show() attaches itself as the interaction listener
 * only when the ad reports ready.
 */
package ad.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.InterstitialAdListener;

public final class GMInterstitialAdAdapter extends InterstitialAdAdapter implements GMSettingConfigCallback, GMInterstitialFullAdListener, GMInterstitialFullAdLoadCallback {
    /**
     * Kept from load() because loadInterstitial() and show() run later, possibly from the config
     * callback, and need the same activity.
     */
    public Activity activity;
    public InterstitialAdListener listener;
    public GMInterstitialFullAd fullScreenAd;

    @Override
    public final void load(Activity activity, InterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        AdSdkInitializer.initGromore(activity, thirdParty.thirdAppId);
        // Both branches end in loadInterstitial(); without the callback branch, no ad would ever
        // be requested when the config has not arrived yet.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadInterstitial();
        } else {
            GMMediationAdSdk.registerConfigCallback(this);
        }
    }

    @Override
    public final void configLoad() {
        loadInterstitial();
    }

    /**
     * Each call replaces any previous ad object. The slot carries per-network options from
     * GMAdOptionUtil plus fixed size and orientation values, and this adapter receives the load
     * result.
     */
    private void loadInterstitial() {
        fullScreenAd = new GMInterstitialFullAd(activity, thirdParty.thirdPosId);
        GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setUserID("user123")
                .setOrientation(1)
                .build();
        fullScreenAd.loadAd(slot, this);
    }

    @Override
    public final void onInterstitialFullAdLoad() {
    }

    /**
     * Readiness is reported here rather than in onInterstitialFullAdLoad, which reports nothing,
     * so listeners hear of success only once.
     */
    @Override
    public final void onInterstitialFullCached() {
        listener.onAdLoaded();
    }

    @Override
    public final void onInterstitialFullLoadFail(@NonNull AdError adError) {
        listener.onAdFailed("adError=" + adError.toString());
    }

    @Override
    public final void onInterstitialFullShow() {
        listener.onAdShow();
    }

    @Override
    public final void onInterstitialFullClick() {
        listener.onAdClick();
    }

    @Override
    public final void onInterstitialFullClosed() {
        listener.onAdClose();
    }

    @Override
    public final void onInterstitialFullShowFail(@NonNull AdError adError) {
        listener.onAdFailed("adError=" + adError.toString());
    }

    @Override
    public final void onRewardVerify(@NonNull RewardItem rewardItem) {
    }

    @Override
    public final void onVideoComplete() {
        listener.onVideoComplete();
    }

    /**
     * Video errors use the same failure callback as load errors, with a fixed message.
     */
    @Override
    public final void onVideoError() {
        listener.onAdFailed("VideoError");
    }

    @Override
    public final void onSkippedVideo() {

    }

    @Override
    public final void onAdOpened() {

    }

    @Override
    public final void onAdLeftApplication() {

    }

    /**
     * Does nothing, and tells no one, if no load has finished or the ad is not ready; the
     * interaction listener is attached here, not at load time.
     */
    @Override
    public final void show() {
        if (fullScreenAd != null && fullScreenAd.isReady()) {
            fullScreenAd.setAdInterstitialFullListener(this);
            fullScreenAd.showAd(activity);
        }
    }
}
