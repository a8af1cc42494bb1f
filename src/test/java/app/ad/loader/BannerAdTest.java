/*
 * Exercises BannerAd against the mock server: a self-rendered image banner, three vendor
 * platforms, and positions that load nothing or fail.
 */
package app.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ad.AdServerTest;
import app.ad.sdk.listener.BannerAdListener;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BannerAdTest extends AdServerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Loads a 320 by 50 banner, attaches the view handed to onAdLoaded to the activity's content,
     * then waits for onAdShow; if onAdLoaded was never heard, the lookup throws.
     */
    private View show(String posId, String sources) {
        positions.put(posId, sources);
        BannerAd banner = new BannerAd(activity, posId, listener(BannerAdListener.class));
        banner.setSize(320, 50);
        banner.start();
        waitFor(() -> !banner.isLoading);
        View view = (View) heardArgs.get("onAdLoaded")[0];
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        waitFor(() -> heard.contains("onAdShow"));
        return view;
    }

    @Test
    public void showsTheImageAndOpensItsPageOnClick() {
        files.put("/b.png", PNG);
        View view = show("b1", "[{\"platform\":\"fiio\",\"type\":0,\"clickUrl\":\"https://x/b\",\"imgUrl\":\"" + url("/b.png") + "\"}]");
        // The width set on the loader, 320, reaches the view's layout params.
        assertEquals(320, view.getLayoutParams().width);
        view.performClick();
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdClick"), heard);
        // The click starts an activity whose "url" extra is the source's clickUrl.
        assertEquals("https://x/b", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Waits for all four reports, then compares their types sorted because they arrive in any
        // order.
        waitFor(() -> actions.size() == 4);
        assertEquals(Arrays.asList(0, 2, 8, 9), actionTypes());
    }

    @Test
    public void vendorsShowClickAndClose() {
        for (String platform : new String[]{"tt", "gdt", "gromore"}) {
            heard.clear();
            ViewGroup view = (ViewGroup) show(platform, "[{\"platform\":\"" + platform + "\",\"thirdPosID\":\"3\"}]");
            // A vendor view may wrap the ad in a single child; the ad's second child acts as its
            // close control.
            ViewGroup ad = view.getChildCount() == 1 ? (ViewGroup) view.getChildAt(0) : view;
            ad.performClick();
            ad.getChildAt(1).performClick();
            assertEquals(platform, Arrays.asList("onAdLoaded", "onAdShow", "onAdClick", "onAdClose"), heard);
        }
    }

    @Test
    public void unknownPlatformLoadsNothingAndFailingSourcesFailOnce() throws Exception {
        positions.put("none", "[{\"platform\":\"other\"}]");
        new BannerAd(activity, "none", listener(BannerAdListener.class)).start();
        positions.put("bad", "[{\"platform\":\"tt\"},{\"platform\":\"gdt\"}]");
        new BannerAd(activity, "bad", listener(BannerAdListener.class)).start();
        waitFor(() -> loads.size() == 2);
        // Sleeping and idling let any late callback land: across both positions only one listener
        // call is made, an onAdFailed beginning with "code=".
        Thread.sleep(100);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).startsWith("onAdFailed:code="));
    }
}
