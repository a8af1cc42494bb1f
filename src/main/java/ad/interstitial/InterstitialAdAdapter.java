/*
 * Base contract for interstitial ad sources: call load() with a listener, then show() once loaded.
 */
package ad.interstitial;

import android.app.Activity;

import app.ad.sdk.listener.InterstitialAdListener;
import app.ad.loader.AdLoader;

public abstract class InterstitialAdAdapter extends AdLoader {
    public abstract void load(Activity activity, InterstitialAdListener listener);

    public abstract void show();
}
