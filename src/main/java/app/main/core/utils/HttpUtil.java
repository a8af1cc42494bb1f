package app.main.core.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    /**
     * One client for all calls, so they share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Undoes the URL's percent-encoding.
     */
    public static String decodeUrl(String url) {
        try {
            // UTF-8 is always supported, so the catch branch is never taken.
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * GETs the url on the calling thread: the reply's body, or null when none came.
     */
    public static String get(String url) {
        // Blocks: keep off the main thread. A bad url, an error status or any exception gives
        // null.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
