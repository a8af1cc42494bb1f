/*
 * Exercises InterstitialAd: a self-rendered image shown in a dialog, what a click does for each
 * source type, and refusal of an app that is already installed. It also covers four vendor
 * platforms and falling back from a failed source to the next. The load helper waits until the
 * loader stops loading.
 */
package app.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;

import ad.interstitial.SelfRenderInterstitialAd;
import app.ad.AdServerTest;
import app.ad.sdk.listener.InterstitialAdListener;
import app.ad.sdk.util.VideoPlayer;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class InterstitialAdTest extends AdServerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private InterstitialAd load(String posId, String sources) {
        positions.put(posId, sources);
        InterstitialAd ad = new InterstitialAd(activity, posId, listener(InterstitialAdListener.class));
        ad.start();
        waitFor(() -> !ad.isLoading);
        return ad;
    }

    @Test
    public void showsTheImageAndClosesOnce() {
        files.put("/ad.png", PNG);
        InterstitialAd ad = load("i1", "[{\"platform\":\"fiio\",\"imgUrl\":\"" + url("/ad.png") + "\"}]");
        ad.show();
        SelfRenderInterstitialAd shown = (SelfRenderInterstitialAd) ad.interstitialAd;
        assertTrue(shown.dialog.isShowing());
        ((ViewGroup) shown.imageView.getParent()).getChildAt(2).performClick();
        assertFalse(shown.dialog.isShowing());
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdClose"), heard);
        waitFor(() -> actions.size() == 4);
        assertEquals(Arrays.asList(0, 5, 8, 9), actionTypes());
    }

    @Test
    public void clickActsOnTheSourcesType() throws Exception {
        // Builds the adapter directly, without loading, and sets its activity, listener and player
        // by hand so its click listener can be called.
        SelfRenderInterstitialAd ad = new SelfRenderInterstitialAd();
        ad.init(new JSONObject("{\"platform\":\"fiio\",\"adID\":\"c1\",\"clickUrl\":\"https://x/app.apk\",\"webUrl\":\"https://x/web\"}"), 6, "", "p", "");
        ad.activity = activity;
        ad.listener = listener(InterstitialAdListener.class);
        ad.videoPlayer = new VideoPlayer(activity);
        // Clicks once for each of types 0, 1 and 2 while no activity handles https views.
        for (int type = 0; type < 3; type++) {
            ad.selfRenderInfo.type = type;
            ad.contentClickListener.onClick(null);
        }
        // Registers an activity that views https links, then clicks again; type is still 2 from
        // the loop.
        IntentFilter viewer = new IntentFilter(Intent.ACTION_VIEW);
        viewer.addDataScheme("https");
        viewer.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("com.viewer", "com.viewer.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, viewer);
        ad.contentClickListener.onClick(null);
        // Started activities come back in start order: the https data, the web page URL, the
        // apkUrl extra, and last the page for the archive URL with the ad id.
        assertEquals(Uri.parse("https://x/app.apk"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals("https://x/web", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertEquals("https://x/app.apk", shadowOf(activity).getNextStartedActivity().getStringExtra("apkUrl"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://x/app.apk", web.getStringExtra("url"));
        assertEquals("c1", web.getStringExtra("adID"));
        // Waits until a report of type 6 reaches the server.
        waitFor(() -> actionTypes().contains(6));
    }

    @Test
    public void refusesAnAppThatIsInstalled() {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.had.it";
        shadowOf(activity.getPackageManager()).installPackage(app);
        // The source's package is installed, so loading fails with the message asserted below.
        load("i2", "[{\"platform\":\"fiio\",\"package\":\"com.had.it\",\"imgUrl\":\"" + url("/none.png") + "\"}]");
        assertEquals(Arrays.asList("onAdFailed:应用已安装"), heard);
        waitFor(() -> actions.size() == 2 && loads.size() == 1);
        // Four requests: the position, one load report and two action reports; a request for
        // /none.png would make five.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void vendorsLoadShowClickAndClose() {
        for (String platform : new String[]{"tt", "gdt", "ks", "gromore"}) {
            heard.clear();
            InterstitialAd ad = load(platform, "[{\"platform\":\"" + platform + "\",\"thirdAppID\":\"1\",\"thirdPosID\":\"7\"}]");
            ad.show();
            waitFor(() -> heard.contains("onAdShow"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            dialog.dismiss();
            waitFor(() -> heard.contains("onAdClose"));
            // Only membership is checked, not order or count; a failure message names the platform
            // and what was heard.
            assertTrue(platform + heard, heard.containsAll(Arrays.asList("onAdLoaded", "onAdShow", "onAdClick", "onAdClose")));
        }
    }

    @Test
    public void aFailedSourceGivesWayToOneThatLoads() {
        // Both sources have empty ids, so both fail and the listener gets a single failure with
        // the message shown.
        load("i3", "[{\"platform\":\"gdt\",\"thirdPosID\":\"\"},{\"platform\":\"tt\",\"thirdPosID\":\"\"}]");
        assertEquals(Arrays.asList("onAdFailed:code=40006,message=code id is empty"), heard);
        heard.clear();
        // The gdt source fails and ks with id 5 loads, so only onAdLoaded is heard and the earlier
        // failure is not reported.
        load("i4", "[{\"platform\":\"gdt\",\"thirdPosID\":\"\"},{\"platform\":\"ks\",\"thirdPosID\":\"5\"}]");
        assertEquals(Arrays.asList("onAdLoaded"), heard);
    }
}
