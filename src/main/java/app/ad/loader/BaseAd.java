package app.ad.loader;

import android.app.Activity;

import app.ad.sdk.listener.AdListener;
import app.ad.sdk.util.AdRegistry;
import app.ad.sdk.util.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the loaders: one ad position, whose sources all load side by side; the first that loads
 * wins, and the listener hears of failure once every source has failed.
 */
public class BaseAd {

    public Activity activity;
    public String posId;
    public int adKind;
    public String typeName;
    public String extra;

    public boolean isShown;
    public boolean isLoaded;
    public boolean isLoading;
    public boolean isClicked;
    public boolean isClosed;
    public boolean isCompleted;
    public boolean isVideoStarted;
    public boolean isSkipped;
    public boolean isRewarded;

    private int sourceCount;
    private int failCount;

    /**
     * Resets state for a new round; sourceCount stays 0 until handleConfigs sets it.
     */
    public void start() {
        isShown = false;
        isLoaded = false;
        isClicked = false;
        isClosed = false;
        isCompleted = false;
        isVideoStarted = false;
        isSkipped = false;
        isRewarded = false;
        isLoading = true;
        sourceCount = 0;
        failCount = 0;
    }

    /**
     * args[0] is the position's sources, a JSONArray; each is loaded at once.
     */
    public void handleConfigs(Object... args) {
        JSONArray sources = (JSONArray) args[0];
        // Set before any source starts, so a source that fails at once is counted against the full
        // total.
        sourceCount = sources.length();
        for (int i = 0; i < sources.length(); i++) {
            load(sources.optJSONObject(i));
        }
    }

    public void load(JSONObject config) {
        AppLogger.logDebug(AdRegistry.LOG_TAG, typeName + " posId = " + posId + " , source = " + config);
    }

    public void onAdapterLoaded(AdLoader adapter) {
        AppLogger.logDebug(AdRegistry.LOG_TAG, typeName + " posId = " + posId + " , loaded by platform = "
                + adapter.platform + " , sourceID = " + adapter.sourceId);
    }

    /**
     * One source failed; the listener hears it when that was the last of them.
     */
    public void onLoadFail(String err, AdListener listener) {
        // Failure is reported once, when failCount reaches sourceCount; with 3 sources the first
        // two failures are silent and the third reaches the listener with its own error.
        failCount++;
        if (failCount != sourceCount) {
            return;
        }
        isLoading = false;
        if (listener != null) {
            listener.onAdFailed(err);
        }
    }

    /**
     * A failed config request ends loading at once, with no per-source counting.
     */
    public void onRequestFail(String msg, AdListener listener) {
        isLoading = false;
        if (listener != null) {
            listener.onAdFailed(msg);
        }
    }
}
