/*
 * Builds one position's config URL from an ad kind number and fetches it through EventHelper. Each
 * public method fixes the kind. EventHelper's main-thread delivery means the JSON parse and the
 * caller's callback both run on the main thread.
 */
package app.ad.sdk;

import android.app.Activity;

import app.ad.sdk.util.AdRegistry;
import app.ad.sdk.util.EventHelper;
import app.ad.sdk.util.EventHelper.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Asks the ad server for one position's sources. The callback gets them, a JSONArray, on the main
 * thread, or an error when the request fails or the position has no source.
 */
public class AdRequester {

    /**
     * Each ad kind has its own number: splash 1, reward 3, express 4, interstitial 6, banner 7,
     * native 9.
     */
    public void requestSplashConfig(Activity activity, String posId, ResultCallback callback) {
        request(posId, 1, "", callback);
    }

    public void requestBannerConfig(Activity activity, String posId, ResultCallback callback) {
        request(posId, 7, "", callback);
    }

    public void requestExpressConfig(Activity activity, String posId, ResultCallback callback) {
        request(posId, 4, "", callback);
    }

    public void requestInterstitialConfig(Activity activity, String posId, ResultCallback callback) {
        request(posId, 6, "", callback);
    }

    public void requestNativeConfig(Activity activity, String posId, ResultCallback callback) {
        request(posId, 9, "", callback);
    }

    public void requestRewardConfig(Activity activity, String posId, int videoType, ResultCallback callback) {
        // The reward request alone adds a query part, e.g. videoType 2 gives
        // "?kind=3&videoType=2".
        request(posId, 3, "&videoType=" + videoType, callback);
    }

    private void request(String posId, int adKind, String query, final ResultCallback callback) {
        // For posId "p1" and a banner this is serverUrl + "/ad/position/p1?kind=7".
        String url = AdRegistry.serverUrl + "/ad/position/" + posId + "?kind=" + adKind + query;
        EventHelper.getInstance().get(url, new ResultCallback() {
            @Override
            public void onSuccess(Object... args) {
                try {
                    JSONArray sources = new JSONArray((String) args[0]);
                    // A valid but empty array is turned into an error, so onSuccess always gets at
                    // least one source.
                    if (sources.length() == 0) {
                        callback.onError("no ad source");
                    } else {
                        callback.onSuccess(sources);
                    }
                } catch (JSONException e) {
                    // Text that is not a JSON array reaches the caller as the exception's text.
                    callback.onError(String.valueOf(e));
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
