package app.ad.sdk.util;

import app.model.AdSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK's shared state: where the ad server is, the ads handed to pages, the downloads.
 */
public class AdRegistry {
    public static final String LOG_TAG = "AdSdk";
    public static final String PROGRESS_ACTION = "app.ad.sdk.action.PROGRESS";
    /**
     * The ad server's address; by default the local stand-in server of stubs/run.
     */
    public static String serverUrl = "http://127.0.0.1:18080";
    /**
     * Specs waiting for a page to take them, keyed by string.
     */
    public static final Map<String, AdSpec> pendingSpecs = new HashMap<>();
    /**
     * One downloader per url, created on first request and never removed, so repeat calls share
     * its state.
     */
    private static final Map<String, VideoDownloader> downloaders = new HashMap<>();

    /**
     * synchronized so two callers asking for one url get the same downloader.
     */
    public static synchronized VideoDownloader getDownloader(String url) {
        VideoDownloader downloader = downloaders.get(url);
        if (downloader == null) {
            downloader = new VideoDownloader(url);
            downloaders.put(url, downloader);
        }
        return downloader;
    }

    /**
     * True from the start of the url's download on, unless it failed; still true once it is done.
     */
    public static synchronized boolean isDownloading(String url) {
        // A url never requested gives false.
        VideoDownloader downloader = downloaders.get(url);
        return downloader != null && downloader.started && !downloader.failed;
    }
}
