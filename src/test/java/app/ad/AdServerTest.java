/*
 * Base for the ad loader tests. A MockWebServer answers position requests with the JSON in
 * positions, stores each JSON body posted under /ad/ in loads or actions, and serves files by
 * path. AdRegistry.serverUrl points at this server for each test. listener builds recording
 * proxies, and waitFor pumps the main looper while background requests finish.
 */
package app.ad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;

import app.ad.sdk.util.AdRegistry;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A MockWebServer as the ad server: positions' sources, files by path, and the reports. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdServerTest {
    /**
     * Image bytes that tests put into files to be served as ad images.
     */
    protected static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> positions = new ConcurrentHashMap<>();
    protected final Map<String, byte[]> files = new ConcurrentHashMap<>();
    protected final List<JSONObject> actions = Collections.synchronizedList(new ArrayList<>());
    protected final List<JSONObject> loads = Collections.synchronizedList(new ArrayList<>());
    protected volatile String actionAnswer = "ok";
    /** Each call that a {@link #listener} heard: its name, and ":" and its first argument. */
    protected final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the last arguments per method name; a later call with the same name replaces them.
     */
    protected final Map<String, Object[]> heardArgs = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Query strings are dropped, so the maps are keyed by bare paths.
                String path = request.getPath().split("\\?")[0];
                // The position id is the path minus its prefix, e.g. "/ad/position/b1" gives "b1";
                // it is computed for every path but used only for position requests.
                String sources = positions.get(path.replace("/ad/position/", ""));
                byte[] file = files.get(path);
                try {
                    // Tested first because position paths also begin with /ad/; any other /ad/
                    // path is a report, which goes to loads for /ad/load and to actions otherwise.
                    if (path.startsWith("/ad/position/")) {
                        // An unknown position answers 500, which NativeAdTest expects to see as
                        // "onAdFailed:HTTP 500".
                        return sources == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(sources);
                    } else if (path.startsWith("/ad/")) {
                        (path.equals("/ad/load") ? loads : actions).add(new JSONObject(request.getBody().readUtf8()));
                        return new MockResponse().setBody(actionAnswer);
                    }
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(400);
                }
                return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(file));
            }
        });
        server.start();
        // The trailing slash is removed so loaders can append paths that begin with "/".
        AdRegistry.serverUrl = server.url("/").toString().replaceAll("/$", "");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A first argument that is a View is left out, so the entry is just the name, e.g.
            // "onAdLoaded"; other values give entries like "onAdFailed:HTTP 500".
            heard.add(method.getName() + (args == null || args[0] instanceof View ? "" : ":" + args[0]));
            heardArgs.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        }));
    }

    protected String url(String path) {
        return server.url(path).toString();
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling runs posted main-thread callbacks, and yielding lets server and request
            // threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** The actions the ad server got, sorted: they arrive in any order. */
    protected List<Integer> actionTypes() {
        List<Integer> types = new ArrayList<>();
        // Iterates over a copy because server threads may still be adding to the synchronized
        // list.
        for (JSONObject action : new ArrayList<>(actions)) {
            types.add(action.optInt("action"));
        }
        Collections.sort(types);
        return types;
    }
}
