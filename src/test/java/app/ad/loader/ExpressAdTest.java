/*
 * Exercises ExpressAd: a self-rendered image ad whose steps are each reported once, and gdt and ks
 * sources loaded through their adapters.
 */
package app.ad.loader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ad.AdServerTest;
import app.ad.sdk.listener.ExpressAdListener;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExpressAdTest extends AdServerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Clears heard, loads the position at 300 by 200 and attaches the view handed to onAdLoaded,
     * so several loads can run in one test.
     */
    private View load(String posId, String sources) {
        heard.clear();
        positions.put(posId, sources);
        ExpressAd ad = new ExpressAd(activity, posId, listener(ExpressAdListener.class));
        ad.setSize(300, 200);
        ad.start();
        waitFor(() -> !ad.isLoading);
        View view = (View) heardArgs.get("onAdLoaded")[0];
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    @Test
    public void showsTheImageAndReportsEachStepOnce() {
        files.put("/e.png", PNG);
        View view = load("e1", "[{\"platform\":\"fiio\",\"type\":0,\"clickUrl\":\"https://x/e\",\"imgUrl\":\"" + url("/e.png") + "\"}]");
        waitFor(() -> heard.contains("onAdShow"));
        view.performClick();
        // A second click adds no second onAdClick and no extra report.
        view.performClick();
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdClick"), heard);
        waitFor(() -> actions.size() == 4);
        // Exactly four reports were awaited; their types are sorted because they arrive in any
        // order.
        assertEquals(Arrays.asList(0, 2, 8, 9), actionTypes());
    }

    @Test
    public void gdtAndKsSourcesLoadThroughTheirAdapters() {
        View gdt = load("gdt", "[{\"platform\":\"gdt\",\"thirdPosID\":\"4\"}]");
        waitFor(() -> heard.contains("onAdShow"));
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow"), heard);
        ViewGroup ks = (ViewGroup) load("ks", "[{\"platform\":\"ks\",\"thirdPosID\":\"4\"}]");
        waitFor(() -> heard.contains("onVideoComplete"));
        // After its video completes, the ks ad is clicked and then closed through its second
        // child.
        ks.performClick();
        ks.getChildAt(1).performClick();
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onVideoStart", "onVideoComplete", "onAdClick", "onAdClose"), heard);
    }
}
