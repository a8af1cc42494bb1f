/*
 * Exercises NativeAd: loading a source and opening its page when a registered view is clicked, and
 * the three failure messages. It also covers BaseAd's rules that the first load wins and failure
 * waits for every source, and the adapter's once-per-type reporting.
 */
package app.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ad.nativead.AppNativeAd;
import app.ad.AdServerTest;
import app.ad.sdk.listener.NativeAdListener;
import app.ad.sdk.util.AdRegistry;
import app.ad.sdk.util.EventHelper;

import com.yk.e.activity.WebActivity;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NativeAdTest extends AdServerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadsAndOpensTheClickedAdsPage() {
        positions.put("n1", "[{\"platform\":\"fiio\",\"adID\":\"a1\",\"clickUrl\":\"https://example.com/game\"}]");
        NativeAd ad = new NativeAd(activity, "n1", listener(NativeAdListener.class));
        ad.start();
        waitFor(() -> heard.contains("onAdLoaded"));
        View view = new View(activity);
        // The registered view gets the click handling; clicking it opens WebActivity with the
        // clickUrl and an adID that AdRegistry.pendingSpecs holds.
        ad.registerViews(Collections.singletonList(view));
        view.performClick();
        assertEquals(Arrays.asList("onAdLoaded", "onAdClick"), heard);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/game", page.getStringExtra("url"));
        assertTrue(AdRegistry.pendingSpecs.containsKey(page.getStringExtra("adID")));
        // Three action reports and one load report are awaited before the sorted types are
        // checked.
        waitFor(() -> actions.size() == 3 && loads.size() == 1);
        assertEquals(Arrays.asList(2, 8, 9), actionTypes());
    }

    @Test
    public void failsWithNoSourceOrAFailedRequest() {
        // Each case waits for its own failure before the next starts, so heard follows this order:
        // an empty list, a position answered with 500, and a fiio source with no clickUrl.
        positions.put("empty", "[]");
        new NativeAd(activity, "empty", listener(NativeAdListener.class)).start();
        waitFor(() -> heard.size() == 1);
        new NativeAd(activity, "unknown", listener(NativeAdListener.class)).start();
        waitFor(() -> heard.size() == 2);
        positions.put("noUrl", "[{\"platform\":\"fiio\"}]");
        new NativeAd(activity, "noUrl", listener(NativeAdListener.class)).start();
        waitFor(() -> heard.size() == 3);
        assertEquals(Arrays.asList("onAdFailed:no ad source", "onAdFailed:HTTP 500", "onAdFailed:广告数据加载失败"), heard);
    }

    @Test
    public void firstLoadedSourceWinsAndFailureWaitsForEverySource() throws Exception {
        // Both fiio sources load, yet only one onAdLoaded is heard.
        positions.put("n2", "[{\"platform\":\"fiio\",\"clickUrl\":\"https://a\"},{\"platform\":\"fiio\",\"clickUrl\":\"https://b\"}]");
        new NativeAd(activity, "n2", listener(NativeAdListener.class)).start();
        waitFor(() -> loads.size() == 2);
        // A bare BaseAd given three configs fails only on the third failure: after two it is still
        // loading, and only the last message reaches the listener.
        BaseAd base = new BaseAd();
        base.start();
        base.handleConfigs(new JSONArray("[{},{},{}]"));
        NativeAdListener failures = listener(NativeAdListener.class);
        base.onLoadFail("first", failures);
        base.onLoadFail("second", failures);
        assertTrue(base.isLoading);
        base.onLoadFail("last", failures);
        assertEquals(Arrays.asList("onAdLoaded", "onAdFailed:last"), heard);
    }

    @Test
    public void adLoaderReportsEachEventTypeOnce() throws Exception {
        AppNativeAd adapter = new AppNativeAd();
        adapter.init(new JSONObject("{\"platform\":\"fiio\"}"), 9, "native", "n3", null);
        EventHelper.ResultCallback answer = listener(EventHelper.ResultCallback.class);
        // The same event type reported twice reaches the server once and answers once; reportStep
        // adds a report of type 9.
        adapter.reportEvent(2, answer);
        adapter.reportEvent(2, answer);
        adapter.reportStep(9);
        waitFor(() -> actions.size() == 2 && heard.size() == 1);
        // The sleep gives a duplicate report or answer time to arrive before the counts are
        // checked.
        Thread.sleep(100);
        assertEquals(Arrays.asList(2, 9), actionTypes());
        assertEquals(1, heard.size());
    }
}
