/*
 * Loads a Gromore banner. A banner can only be loaded once the mediation SDK has its config. If
 * the config is ready, loadBanner runs at once; otherwise this object registers for the config
 * callback and configLoad loads the banner later. The SDK's load and banner events are passed to
 * the stored listener.
 */
package app.ad.sdk.adapter.banner;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.BannerAdListener;

/**
 * Gromore横幅适配器
 */
public final class GMBannerAdAdapter extends BannerAdAdapter implements GMSettingConfigCallback, GMBannerAdListener, GMBannerAdLoadCallback {
    /**
     * The arguments are kept in fields because loadBanner may run later from configLoad, after
     * loadAd has returned.
     */
    public Activity activity;
    public int width;
    public int height;
    public BannerAdListener listener;
    public GMBannerAd bannerAd;

    @Override
    public void loadAd(Activity activity, int width, int height, BannerAdListener listener) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.listener = listener;
        AdSdkInitializer.initGromore(activity, thirdParty.thirdAppId);
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner();
        } else {
            // This object is the config callback, so configLoad picks up the stored arguments.
            GMMediationAdSdk.registerConfigCallback(this);
        }
    }

    @Override
    public void configLoad() {
        loadBanner();
    }

    private void loadBanner() {
        bannerAd = new GMBannerAd(activity, thirdParty.thirdPosId);
        bannerAd.setAdBannerListener(this);
        // The requested size becomes the image ad size, and this object hears the load result.
        bannerAd.loadAd(new GMAdSlotBanner.Builder().setImageAdSize(width, height).build(), this);
    }

    @Override
    public void onAdLoaded() {
        // The banner view is read only after the load has succeeded.
        listener.onAdLoaded(bannerAd.getBannerView());
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdError adError) {
        listener.onAdFailed("adError=" + adError.toString());
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdShowFail(@NonNull AdError adError) {
        // A failure to show is reported the same way as a failure to load.
        listener.onAdFailed("adError=" + adError.toString());
    }

    @Override
    public void onAdClicked() {
        listener.onAdClick();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClose();
    }

    /**
     * Opening and leaving the app are not forwarded, since BannerAdListener has no such events.
     */
    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
