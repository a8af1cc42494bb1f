/*
 * Loads a GDT unified banner. It starts the GDT SDK with the source's app id, creates the banner
 * view with a listener that passes on the SDK's events, and starts the load. The view itself is
 * handed over once an ad arrives.
 */
package app.ad.sdk.adapter.banner;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.ad.sdk.AdSdkInitializer;
import app.ad.sdk.listener.BannerAdListener;

/**
 * 广点通横幅适配器: the banner view is the ad.
 */
public final class TencentBannerAd extends BannerAdAdapter {
    /**
     * The listener reads this field, so it has to be assigned before loadAD triggers any callback.
     */
    public UnifiedBannerView bannerView;

    @Override
    public void loadAd(Activity activity, int width, int height, final BannerAdListener listener) {
        AdSdkInitializer.initGdt(activity, thirdParty.thirdAppId);
        // The width and height arguments are not passed to the view here.
        bannerView = new UnifiedBannerView(activity, thirdParty.thirdPosId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                listener.onAdFailed("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                // The same view created above is handed over as the loaded ad.
                listener.onAdLoaded(bannerView);
            }

            @Override
            public void onADExposure() {
                listener.onAdShow();
            }

            @Override
            public void onADClosed() {
                listener.onAdClose();
            }

            @Override
            public void onADClicked() {
                listener.onAdClick();
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        // The load starts only after the field is set, so onADReceive never sees a null view.
        bannerView.loadAD();
    }
}
