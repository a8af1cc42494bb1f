/*
 * Base type for splash adapters, each of which shows an ad in the container and reports its events
 * to the listener.
 */
package app.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.loader.AdLoader;
import app.ad.sdk.listener.SplashEventCallback;

public abstract class SplashAdAdapter extends AdLoader {
    public abstract void load(Activity activity, ViewGroup container, SplashEventCallback listener);
}
