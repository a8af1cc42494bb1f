/*
 * Listens for newly added packages and compares each one with the activity's current packageName,
 * logging the new package and logging again on a match; it changes no state.
 */
package com.yk.e.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ad.sdk.util.AppLogger;

public final class AppInstallReceiver extends BroadcastReceiver {

    private final AppDetailActivity activity;

    public AppInstallReceiver(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            // For a "package:" URI the scheme-specific part is the bare package name.
            String installedPackage = data.getSchemeSpecificPart();
            AppLogger.logDebug("zhazha", "AppDetailActivity 刚安装的APP包名：" + installedPackage);
            if (activity.packageName != null && activity.packageName.equals(installedPackage)) {
                AppLogger.logDebug("zhazha", "AppDetailActivity 推广App已经安装：" + installedPackage);
            }
        }
    }
}
