/*
 * The SDK's only HTTP path: one shared OkHttp client sends the GET and the JSON POST requests
 * asynchronously. Every result goes through deliver, which drops it when there is no callback.
 * Otherwise deliver posts it to the main thread, so callers may touch views directly. A reply
 * counts as success only for a 2xx status.
 */
package app.ad.sdk.util;

import android.os.Handler;
import android.os.Looper;

import app.model.AdActionEvent;
import app.model.AdInfo;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the ad server: sends the load and action reports, and fetches what the loaders ask for.
 */
public class EventHelper {

    public interface ResultCallback {
        void onSuccess(Object... args);

        void onError(String msg);
    }

    /**
     * One client for every request, so they share its connection pool and threads.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final EventHelper INSTANCE = new EventHelper();
    private final Gson gson = new Gson();

    public static EventHelper getInstance() {
        return INSTANCE;
    }

    public void reportLoad(AdInfo adInfo) {
        // With no callback, the server's reply to a load report is read and then dropped.
        post("/ad/load", adInfo, null);
    }

    public void reportAction(AdActionEvent event, ResultCallback callback) {
        post("/ad/action", event, callback);
    }

    /**
     * GETs the url; the answer's text reaches the callback on the main thread.
     */
    public void get(String url, ResultCallback callback) {
        send(new Request.Builder().url(url).build(), callback);
    }

    private void post(String path, Object body, ResultCallback callback) {
        // Gson turns the object into the JSON body, sent with the UTF-8 JSON content type.
        RequestBody json = RequestBody.create(JSON, gson.toJson(body));
        send(new Request.Builder().url(AdRegistry.serverUrl + path).post(json).build(), callback);
    }

    private void send(Request request, final ResultCallback callback) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so even an error reply's body is
                // consumed.
                String text = response.body().string();
                if (response.isSuccessful()) {
                    deliver(callback, text, null);
                } else {
                    // Only the status reaches the caller, e.g. "HTTP 404"; the body text is
                    // discarded.
                    deliver(callback, null, "HTTP " + response.code());
                }
            }
        });
    }

    private static void deliver(final ResultCallback callback, final String text, final String error) {
        if (callback == null) {
            return;
        }
        // A new handler on the main looper moves the result off OkHttp's worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(text);
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
