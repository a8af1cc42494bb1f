/*
 * Started with a URL through download, the service gets that URL's downloader from the registry.
 * When the downloader finishes, the service broadcasts the result on the registry's progress
 * action, limited to this app. On success it sends progress 100, then a second broadcast with the
 * archive's package name if that can be read. When no file exists at the returned path, it sends a
 * failure flag instead.
 */
package com.yk.e.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.ad.sdk.util.AdRegistry;
import app.ad.sdk.util.ApkHelper;
import app.ad.sdk.util.VideoDownloader;

import java.io.File;

/**
 * Downloads app archives and broadcasts how each download ended.
 */
public class MainService extends Service {

    public static void download(Context context, String url) {
        Intent intent = new Intent(context, MainService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent.getStringExtra("url");
        VideoDownloader downloader = AdRegistry.getDownloader(url);
        downloader.setCallback(new VideoDownloader.Callback() {
            @Override
            public void onDownloaded(String path) {
                Intent progress = new Intent(AdRegistry.PROGRESS_ACTION);
                progress.putExtra("fileUrl", url);
                // Success is judged only by a file existing at the path handed to the callback.
                if (new File(path).exists()) {
                    progress.putExtra("progress", 100);
                    broadcast(progress);
                    String packageName = ApkHelper.getPackageName(MainService.this, path);
                    if (packageName != null) {
                        broadcast(new Intent(AdRegistry.PROGRESS_ACTION).putExtra("packageName", packageName));
                    }
                } else {
                    progress.putExtra("downLoadFail", true);
                    broadcast(progress);
                }
            }
        });
        downloader.start(this);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // redeliver this URL.
        return START_NOT_STICKY;
    }

    private void broadcast(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
