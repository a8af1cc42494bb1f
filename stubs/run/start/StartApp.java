// The start command's launcher (see README): runs the stand-in server, starts the manifest's
// launcher activity under Robolectric as a phone would, answers its permission request as a user
// would, and prints the log and each activity started until MainActivity is open.
package start;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import cn.dorrivio.vod.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // Sends the Android log lines that Robolectric captures to standard output, so they appear
        // between the [start] and [server] lines.
        ShadowLog.stream = System.out;
        // The relative data path resolves against the working directory, so the run must start
        // from the project root.
        HttpServer server = StandInServer.start(18080, Paths.get("stubs/run/data"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("[start] launching " + launch.getComponent().getClassName());
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup() drives the activity through create, start and resume, so any permission
            // request made there is recorded before it is read below.
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            // This is null when the activity asked for nothing, and then granting is skipped.
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            if (asked != null) {
                System.out.println("[start] granting " + Arrays.toString(asked.requestedPermissions));
                // Granting in the application first means permission checks made inside the
                // callback already see the permissions as granted.
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
            long end = System.currentTimeMillis() + 60000;
            while (System.currentTimeMillis() < end) {
                // Each pass advances the paused main looper's clock by 100 ms and runs whatever
                // falls due; a 3000 ms splash delay, for example, fires after about 30 passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Each call takes one queued intent, so several starts in one pass are handled
                // over later passes.
                Intent started = shadowOf(app).getNextStartedActivity();
                if (started != null) {
                    System.out.println("[start] activity started: " + started);
                    if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                        // Starting an activity only records its intent, so MainActivity is built
                        // here to actually run its lifecycle.
                        Robolectric.buildActivity(MainActivity.class, started).setup();
                        System.out.println("[start] MainActivity is open");
                        return;
                    }
                }
                // The real-time pause gives work on other threads, such as HTTP calls, time to
                // finish.
                Thread.sleep(20);
            }
            fail("MainActivity did not open within 60 s");
        } finally {
            // Stopping with no delay frees the port even when fail() throws.
            server.stop(0);
        }
    }
}
