/*
 * Defines the contract each vendor adapter implements: loadAd requests an ad and reports events to
 * the listener, and showAd plays it.
 */
package ad.reward.vendor;

import android.app.Activity;

import app.ad.sdk.listener.RewardAdListener;
import app.ad.loader.AdLoader;

/**
 * 激励广告适配器
 */

public abstract class RewardAdapter extends AdLoader {

    public String rewardName;

    public abstract void loadAd(Activity activity, int orientation, RewardAdListener callback);

    public abstract void showAd();
}
