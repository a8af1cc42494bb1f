/*
 * Handles a click on the detail page by repeating the decision onCreate makes, using the
 * activity's current packageName and apkUrl: launch the installed app, otherwise install a
 * finished download, otherwise show a toast if a download is running or start one.
 */
package com.yk.e.activity;

import android.view.View;
import android.widget.Toast;

import app.ad.sdk.util.AdRegistry;
import app.ad.sdk.util.ApkHelper;
import app.ad.sdk.util.AppInstallHelper;
import app.ad.sdk.util.ResourceUtil;
import app.ad.sdk.util.VideoDownloader;

public final class DownloadClickListener implements View.OnClickListener {

    private final AppDetailActivity activity;

    public DownloadClickListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Order matters: an installed app wins over a leftover APK file, and a completed file wins
        // over a running download, so one click does exactly one action.
        if (AppInstallHelper.isInstalled(activity, activity.packageName)) {
            AppInstallHelper.launch(activity, activity.packageName);
        } else if (VideoDownloader.isDownloaded(activity, activity.apkUrl)) {
            String filePath = VideoDownloader.getFilePath(activity, activity.apkUrl);
            ApkHelper.install(activity, filePath);
        } else if (AdRegistry.isDownloading(activity.apkUrl)) {
            Toast.makeText(activity, ResourceUtil.getString(activity, "main_has_start_downLoad"), Toast.LENGTH_LONG).show();
        } else {
            AppDetailActivity.triggerDownload(activity);
        }
    }
}
