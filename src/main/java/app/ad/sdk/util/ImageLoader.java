/*
 * Downloads an image with the shared OkHttp client held by EventHelper, decodes it to a Bitmap on
 * OkHttp's worker thread, and hands the result to the caller's Callback through a main-thread
 * Handler. Each path shown, including a url that cannot be parsed, ends in deliver, so onLoaded
 * runs on the main thread.
 */
package app.ad.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches an image in the background; the callback gets it on the main thread, or null on failure.
 */
public class ImageLoader {

    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    public void load(Context context, String url, final Callback callback) {
        Request request;
        // Request.Builder.url throws IllegalArgumentException for a malformed or non-http(s) url
        // and NullPointerException for null; catching them sends null to the callback instead of
        // crashing.
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            deliver(callback, null);
            return;
        }
        EventHelper.CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                // A non-2xx reply yields null without decoding; decodeByteArray also returns null
                // for bytes that are not an image, such as an HTML error page.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                deliver(callback, bitmap);
            }
        });
    }

    private static void deliver(final Callback callback, final Bitmap bitmap) {
        // The main looper lets onLoaded touch views directly.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(bitmap);
            }
        });
    }
}
