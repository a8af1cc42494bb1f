/*
 * Starts each outside ad SDK with the application context. The GDT, Kuaishou and Gromore methods
 * are synchronized and keep their own started flag, so the first caller's app id is the one used.
 * Pangle instead asks its SDK whether init has already succeeded.
 */
package app.ad.sdk;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Starts each outside ad SDK once, with the app id of the first source that needs it.
 */
public class AdSdkInitializer {
    private static boolean gdtStarted;
    private static boolean kuaishouStarted;
    private static boolean gromoreStarted;

    public static void initPangle(Activity activity, String appId, TTAdSdk.InitCallback callback) {
        // When Pangle is already initialized, the callback is answered at once; otherwise the SDK
        // calls it when init ends.
        if (TTAdSdk.isInitSuccess()) {
            callback.success();
        } else {
            TTAdSdk.init(activity.getApplicationContext(), new TTAdConfig.Builder().appId(appId).build(), callback);
        }
    }

    public static synchronized void initGdt(Activity activity, String appId) {
        if (!gdtStarted) {
            // The flag is set before init, so any later call returns at once, whatever app id it
            // brings.
            gdtStarted = true;
            GDTAdSdk.init(activity.getApplicationContext(), appId);
        }
    }

    public static synchronized void initKuaishou(Activity activity, String appId) {
        if (!kuaishouStarted) {
            kuaishouStarted = true;
            KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder().appId(appId).build());
        }
    }

    public static synchronized void initGromore(Activity activity, String appId) {
        if (!gromoreStarted) {
            gromoreStarted = true;
            GMMediationAdSdk.initialize(activity.getApplicationContext(), new GMAdConfig.Builder().setAppId(appId).build());
        }
    }
}
