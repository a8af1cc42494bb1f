/*
 * Downloads one url asynchronously into a cache file named from the url's hash. It writes first to
 * a .part sibling and renames it into place once the body is read, so a file at the final path is
 * taken as complete. start serves an existing file at once, ignores calls while a download is in
 * flight, and requests again once the last attempt failed. The outcome reaches the callback on the
 * main thread as the final path; callers tell success from failure by whether that file exists,
 * which isDownloaded checks.
 */
package app.ad.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one url into the app's cache; the callback gets the file's path on the main thread, a
 * path that does not exist when the download failed.
 */
public class VideoDownloader {

    public interface Callback {
        void onDownloaded(String path);
    }

    private final String url;
    /**
     * started and failed together gate start, and a call after a failure resets both and requests
     * again; they are volatile because OkHttp's callback thread sets failed.
     */
    volatile boolean started;
    volatile boolean failed;
    /**
     * Read only when the main thread delivers, so a callback set after start still hears the
     * result; with none set the result is dropped.
     */
    private volatile Callback callback;

    VideoDownloader(String url) {
        this.url = url;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * synchronized so two threads cannot both pass the started check and enqueue the same
     * download.
     */
    public synchronized void start(Context context) {
        final File file = new File(getFilePath(context, url));
        // An earlier complete download skips the network call entirely.
        if (file.exists()) {
            deliver(file.getPath());
            return;
        }
        if (started && !failed) {
            return;
        }
        started = true;
        failed = false;
        EventHelper.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLogger.logException(e);
                failed = true;
                deliver(file.getPath());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Writing to the .part file keeps an interrupted download from ever appearing at
                // the final path.
                File part = new File(file.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    // Checked inside the try so both streams still close; the IOException then
                    // joins the same failure path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // Reusing the failure handler sets failed, so a later start retries, and
                    // delivers the final path, which does not exist.
                    onFailure(call, e);
                    return;
                }
                part.renameTo(file);
                deliver(file.getPath());
            }
        });
    }

    private void deliver(final String path) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDownloaded(path);
                }
            }
        });
    }

    public static String getFilePath(Context context, String url) {
        // E.g. a url whose hashCode is 255 maps to cacheDir/ad_ff; a negative hash gives eight hex
        // digits, so -1 maps to ad_ffffffff.
        return new File(context.getCacheDir(), "ad_" + Integer.toHexString(url.hashCode())).getPath();
    }

    public static boolean isDownloaded(Context context, String url) {
        return new File(getFilePath(context, url)).exists();
    }
}
