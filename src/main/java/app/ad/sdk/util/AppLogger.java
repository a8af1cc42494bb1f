/*
 * Writes the SDK's log lines to logcat, by default under the shared tag.
 */
package app.ad.sdk.util;

import android.util.Log;

public class AppLogger {

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String msg) {
        Log.i(AdRegistry.LOG_TAG, msg);
    }

    public static void logException(Throwable e) {
        // Logs the exception's text together with its stack trace.
        Log.e(AdRegistry.LOG_TAG, String.valueOf(e), e);
    }
}
