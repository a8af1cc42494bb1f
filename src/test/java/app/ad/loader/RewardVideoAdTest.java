/*
 * Exercises RewardVideoAd: a self-rendered video played to its end and rewarded with the server's
 * answer, four vendor platforms that each reward once, and a position whose sources all fail. The
 * start helper's listener forwards each call to a recording listener. It shows the ad as soon as
 * onAdVideoCache arrives.
 */
package app.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import ad.reward.vendor.RewardVideoAdapterFiio;
import app.ad.AdServerTest;
import app.ad.sdk.listener.RewardAdListener;
import app.ad.sdk.util.VideoDownloader;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class RewardVideoAdTest extends AdServerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Loads the position; its listener records, and shows the ad from inside onAdVideoCache. */
    private RewardVideoAd start(String posId, String sources) {
        positions.put(posId, sources);
        RewardAdListener recorder = listener(RewardAdListener.class);
        // A one-slot array lets the listener lambda reach the ad created in the same statement.
        RewardVideoAd[] ad = new RewardVideoAd[1];
        ad[0] = new RewardVideoAd(activity, posId, (RewardAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardAdListener.class}, (proxy, method, args) -> {
                    // Forwarding first keeps heard in call order, with onAdVideoCache recorded
                    // before show runs.
                    method.invoke(recorder, args);
                    if (method.getName().equals("onAdVideoCache")) {
                        ad[0].show();
                    }
                    return null;
                }));
        ad[0].setVideoType(2);
        ad[0].start();
        return ad[0];
    }

    @Test
    public void playsTheVideoAndRewardsWithTheServersAnswer() {
        String video = url("/reward.mp4");
        files.put("/reward.mp4", new byte[]{0, 0, 0, 24});
        // Registers the downloaded file's path with ShadowMediaPlayer as 500 ms long with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VideoDownloader.getFilePath(activity, video)), new ShadowMediaPlayer.MediaInfo(500, 0));
        // The report answer becomes the reward's payload, heard as onReward:{"coins":10}.
        actionAnswer = "{\"coins\":10}";
        RewardVideoAd ad = start("r1", "[{\"platform\":\"fiio\",\"adID\":\"v1\",\"videoUrl\":\"" + video + "\"}]");
        waitFor(() -> heard.contains("onAdShow"));
        ((RewardVideoAdapterFiio) ad.ad).videoAd.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> heard.size() == 4);
        assertEquals(Arrays.asList("onAdVideoCache", "onAdShow", "onVideoComplete", "onReward:{\"coins\":10}"), heard);
        // Only these five types are required; any others are not checked.
        waitFor(() -> actionTypes().containsAll(Arrays.asList(0, 1, 8, 9, 10)));
    }

    @Test
    public void vendorsRewardOnceAndShowFromTheCacheCallback() {
        for (String platform : new String[]{"ks", "tt", "gdt", "gromore"}) {
            heard.clear();
            // Actions are cleared for each platform, so the count of type 10 below covers this
            // platform alone.
            actions.clear();
            start(platform, "[{\"platform\":\"" + platform + "\",\"thirdPosID\":\"9\"}]");
            // actionAnswer is still "ok", so the reward is heard as "onReward:ok".
            waitFor(() -> heard.contains("onReward:ok"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.dismiss();
            waitFor(() -> heard.contains("onAdClose"));
            assertEquals(platform, Arrays.asList("onAdVideoCache", "onAdShow", "onVideoComplete", "onReward:ok", "onAdClose"), heard);
            assertEquals(1, actionTypes().stream().filter(type -> type == 10).count());
        }
    }

    @Test
    public void failsOnceWhenEverySourceFailed() throws Exception {
        start("r3", "[{\"platform\":\"tt\"},{\"platform\":\"gdt\"},{\"platform\":\"gromore\"}]");
        waitFor(() -> loads.size() == 3);
        // Sleeping and idling give any late callback time to arrive; three failed sources must
        // give exactly one onAdFailed.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).startsWith("onAdFailed:"));
    }
}
