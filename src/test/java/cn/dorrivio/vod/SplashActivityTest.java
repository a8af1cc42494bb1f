/*
 * Drives SplashActivity under Robolectric against the server reached through AdServerTest, whose
 * replies come from the files and positions maps. Each test launches the activity, idles the main
 * looper in 100 ms steps and counts started intents that name MainActivity. It expects exactly
 * one, whether the start, config and domain requests succeed, fail or fall back. api() resets the
 * static flags, preferences and service locator and re-registers the default replies, so a test
 * calls it again before another launch in the same method.
 */
package cn.dorrivio.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import app.ad.AdServerTest;
import app.main.core.ApiUrls;
import app.main.core.utils.AppCache;
import app.main.core.utils.ServiceLocator;

import com.blankj.utilcode.util.SPUtils;

import java.net.URLEncoder;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AdServerTest {
    /**
     * Envelope of every successful API reply; %s takes the JSON of the data field.
     */
    private static final String OK = "{\"code\":200,\"msg\":\"ok\",\"data\":%s}";
    /**
     * Base64 of a loopback address on port 1, which the tests use as the base URL that cannot be
     * reached.
     */
    private static final String DEAD = b64("http://127.0.0.1:1/");

    /**
     * NO_WRAP keeps the encoding on one line, so it compares equal to the base URL the app caches.
     */
    private static String b64(String url) {
        return Base64.encodeToString(url.getBytes(), Base64.NO_WRAP);
    }

    @Before
    public void api() {
        // The three flags are static and outlive one activity, so every launch, including a second
        // or third one in the same test, starts with all of them false.
        SplashActivity.mainLaunched.set(false);
        SplashActivity.adDone.set(false);
        SplashActivity.initDone.set(false);
        SPUtils.getInstance().clear();
        ServiceLocator.reset();
        ApiUrls.defaultUrlEncoded = b64(url("/"));
        ApiUrls.candidateUrls = new String[0];
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        files.put("/app/config/1", String.format(OK, "{\"ad\":true}").getBytes());
        files.put("/app/config/2", String.format(OK, "{\"ad\":false}").getBytes());
        files.put("/app/adv", String.format(OK, "{}").getBytes());
        startBean("{\"index\":{\"items\":[]},\"cartoon\":{\"items\":[\"new\"]},\"sitcom\":{},\"vod\":{},\"searcher\":{},\"variety\":{}}");
    }

    private void startBean(String ads) {
        files.put("/app/start", String.format(OK, "{\"ads\":" + ads + "}").getBytes());
    }

    private ActivityController<SplashActivity> splash;

    /** Launches the app; answers how many times MainActivity was started within the wait. */
    private int launch(long waitMs) {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        return mains(waitMs);
    }

    /**
     * Each pass advances the main looper by 100 ms and pops at most one started intent, so intents
     * for other activities are consumed without being counted; the loop stops on wall-clock time,
     * not looper time.
     */
    private int mains(long waitMs) {
        int mains = 0;
        for (long end = System.currentTimeMillis() + waitMs; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                mains++;
            }
        }
        return mains;
    }

    @Test
    public void opensMainOnceAfterTheSplashAdAndInit() {
        files.put("/s.png", PNG);
        positions.put("321", "[{\"platform\":\"fiio\",\"countDownTime\":1,\"imgUrl\":\"" + url("/s.png") + "\"}]");
        assertEquals(1, launch(3000));
        assertEquals(b64(url("/")), AppCache.getInstance().getBaseUrl());
        assertTrue(SPUtils.getInstance().getString("app_config_1").contains("true"));
        assertTrue(SPUtils.getInstance().getString("app_config_2").contains("false"));
        // Once action type 5 has been reported, pausing and resuming the splash must not start
        // Main a second time.
        waitFor(() -> actionTypes().contains(5));
        splash.pause().resume();
        assertEquals(0, mains(1000));
    }

    @Test
    public void opensMainWhenAStartRequestFails() {
        // Three separate failures, each after a fresh api(): no start reply at all, a start reply
        // with code 500 and null data, and no reply for the second config; each must still open
        // Main once.
        files.remove("/app/start");
        assertEquals(1, launch(2000));

        api();
        files.put("/app/start", "{\"code\":500,\"msg\":\"down\",\"data\":null}".getBytes());
        assertEquals(1, launch(2000));

        api();
        files.remove("/app/config/2");
        assertEquals(1, launch(2000));
    }

    @Test
    public void emptyAdSlotsFallBackToTheItemsOfTheLastRun() {
        // The new start reply has an empty index list, so the stored index survives, while its
        // non-empty cartoon list replaces the stored one.
        SPUtils.getInstance().put("ad_index", "{\"items\":[\"old\"]}");
        SPUtils.getInstance().put("ad_cartoon", "{\"items\":[\"older\"]}");
        assertEquals(1, launch(2000));
        assertEquals("{\"items\":[\"old\"]}", SPUtils.getInstance().getString("ad_index"));
        assertEquals("{\"items\":[\"new\"]}", SPUtils.getInstance().getString("ad_cartoon"));
        assertEquals("old", AppCache.getInstance().getStartBean("").getAds().getIndex().getItems().get(0));

        api();
        startBean("null");
        assertEquals(1, launch(2000));
    }

    @Test
    public void failsOverToTheDomainConfigsPrimaryThenItsFastestListEntry() throws Exception {
        ApiUrls.defaultUrlEncoded = DEAD;
        // Candidates are URL-encoded plain URLs of a domain config, while the config's primary and
        // list entries are base64; currentUrl ends up as the decoded plain URL.
        ApiUrls.candidateUrls = new String[]{URLEncoder.encode(url("/domain"), "UTF-8")};
        files.put("/domain", ("{\"primary\":\"" + b64(url("/")) + "\"}").getBytes());
        assertEquals(1, launch(2000));
        assertEquals(b64(url("/")), AppCache.getInstance().getBaseUrl());
        assertEquals(url("/"), ApiUrls.currentUrl);

        api();
        ApiUrls.defaultUrlEncoded = DEAD;
        ApiUrls.candidateUrls = new String[]{URLEncoder.encode(url("/domain"), "UTF-8")};
        // Here the primary and the first list entry are unreachable, so only the last entry can
        // become the base URL.
        files.put("/domain", ("{\"primary\":\"" + DEAD + "\",\"list\":[\"" + DEAD + "\",\"" + b64(url("/")) + "\"]}").getBytes());
        assertEquals(1, launch(2000));
        assertEquals(b64(url("/")), AppCache.getInstance().getBaseUrl());
    }

    @Test
    public void showsTheNetworkErrorOnceEveryCandidateFailed() throws Exception {
        ApiUrls.defaultUrlEncoded = DEAD;
        ApiUrls.candidateUrls = new String[]{URLEncoder.encode(url("/none1"), "UTF-8"), URLEncoder.encode(url("/none2"), "UTF-8")};
        assertEquals(1, launch(2000));
        assertEquals("网络异常！", ShadowToast.getTextOfLatestToast());
        // Removing the action and load requests and one more leaves two, the requests to the two
        // candidate paths, which have no registered reply.
        assertEquals(2, server.getRequestCount() - actions.size() - loads.size() - 1);
    }
}
