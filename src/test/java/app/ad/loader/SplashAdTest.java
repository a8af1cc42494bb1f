/*
 * Exercises SplashAd inside a FrameLayout set as the activity's content: a self-rendered image
 * with countdown and skip times in seconds, and tt and gdt splashes.
 */
package app.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.AdServerTest;
import app.ad.sdk.listener.SplashEventCallback;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashAdTest extends AdServerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    /**
     * Waits for onAdShow, so each test starts with the ad on screen.
     */
    private void start(String posId, String sources) {
        activity.setContentView(container);
        positions.put(posId, sources);
        SplashAd ad = new SplashAd(activity, posId, container, listener(SplashEventCallback.class));
        ad.start();
        waitFor(() -> heard.contains("onAdShow"));
    }

    private String fiio(int countDown, int skip) {
        files.put("/s.png", PNG);
        return "[{\"platform\":\"fiio\",\"countDownTime\":" + countDown + ",\"skipTime\":" + skip + ",\"imgUrl\":\"" + url("/s.png") + "\"}]";
    }

    @Test
    public void showsCountsDownAndCloses() {
        start("s1", fiio(3, 1));
        // With a 3 s countdown and skip at 1 s, the ad's two views remain after 2.5 s; by 3.1 s
        // both are removed, after onAdComplete and onAdClose.
        container.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(2, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdClick", "onAdComplete", "onAdClose"), heard);
        waitFor(() -> actions.size() == 6);
        // Six reports, sorted because they arrive in any order.
        assertEquals(Arrays.asList(0, 1, 2, 5, 8, 9), actionTypes());
    }

    @Test
    public void skipsOnlyAfterSkipTime() {
        start("s2", fiio(5, 2));
        // Child 1 is the skip control: with skip at 2 s, a click at once is ignored, but after 2.1
        // s it skips, and heard holds one onAdSkipped.
        container.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        container.getChildAt(1).performClick();
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdSkipped", "onAdClose"), heard);
    }

    @Test
    public void vendorSplashShowsAndSkipsOrCompletes() {
        start("tt", "[{\"platform\":\"tt\",\"thirdPosID\":\"8\"}]");
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdSkipped", "onAdClose"), heard);
        heard.clear();
        container.removeAllViews();
        start("gdt", "[{\"platform\":\"gdt\",\"thirdPosID\":\"8\"}]");
        // The gdt splash, left alone for 4 s, completes and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdComplete", "onAdClose"), heard);
    }
}
