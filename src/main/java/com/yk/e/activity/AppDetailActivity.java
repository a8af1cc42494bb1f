/*
 * Shows a full-screen detail page for an app-download ad and drives the install flow for the APK
 * at the "apkUrl" extra. The ad is looked up by the "adID" extra. On creation it takes one of
 * three actions: it launches the app if its package is installed, starts the installer if the file
 * is already downloaded, or starts a download through MainService unless AdRegistry reports one in
 * progress. Progress broadcasts reach messageHandler through AppReceiver and update the download
 * button text. The receiver, click listener and image callback classes read and write this
 * activity's public fields, and both receivers live from onCreate to onDestroy.
 */
package com.yk.e.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yk.e.receiver.AppReceiver;
import com.yk.e.service.MainService;

import app.model.SelfRenderAdInfo;
import app.model.AdSpec;
import app.ad.sdk.util.ApkHelper;
import app.ad.sdk.util.AdRegistry;
import app.ad.sdk.util.AppInstallHelper;
import app.ad.sdk.util.AppLogger;
import app.ad.sdk.util.ImageLoader;
import app.ad.sdk.util.ResourceUtil;
import app.ad.sdk.util.VideoDownloader;

import java.io.File;

public class AppDetailActivity extends BaseActivity {

    public RelativeLayout detailLayout;
    public ImageView detailBackground;
    public ImageView detailLogo;
    public TextView detailNameText;
    public TextView detailSummaryText;
    public ImageView closeButton;
    public TextView downloadButton;
    /**
     * May start empty; it is filled from the ad info, from a downloaded APK file or from a
     * "packageName" broadcast, and every installed check uses its current value.
     */
    public String packageName;
    public SelfRenderAdInfo adInfo;
    public String slotId;
    public String adId;
    public String apkUrl;
    public AppReceiver appReceiver;
    /**
     * Progress value that marks a finished download; at 100 the button switches from a percentage
     * to the install label.
     */
    public final int maxProgress = 100;
    // Receives download progress and package name updates forwarded by AppReceiver
    public Handler messageHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is the broadcast Intent forwarded by AppReceiver; the handler reads it
            // without a null check.
            Intent intent = (Intent) msg.obj;
            if (intent.hasExtra("fileUrl")) {
                String fileUrl = intent.getStringExtra("fileUrl");
                // Broadcasts for other download URLs are ignored, so pages for different ads can
                // listen to the same action.
                if (fileUrl != null && fileUrl.equals(apkUrl)) {
                    if (intent.hasExtra("progress")) {
                        // Progress is shown only while AdRegistry still lists the URL as
                        // downloading; for example progress 42 shows "42%" and progress 100 shows
                        // the install label.
                        if (AdRegistry.isDownloading(fileUrl)) {

                            int progress = intent.getIntExtra("progress", 0);
                            downloadButton.setText(progress + "%");
                            if (progress == maxProgress) {
                                downloadButton.setText(ResourceUtil.getString(AppDetailActivity.this, "main_install_now"));
                            }
                        }
                    } else if (intent.hasExtra("downLoadFail")) {
                        downloadButton.setText(ResourceUtil.getString(AppDetailActivity.this, "main_downLoad_now"));

                    }
                }
            } else if (intent.hasExtra("packageName")) {
                packageName = intent.getStringExtra("packageName");
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    public BroadcastReceiver packageAddedReceiver;

    /**
     * Static bridge so DownloadClickListener can reach the private startDownload.
     */
    public static void triggerDownload(AppDetailActivity activity) {
        activity.startDownload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentLayout("main_activity_app_detail");
        Intent intent = getIntent();
        adId = intent.getStringExtra("adID");
        apkUrl = intent.getStringExtra("apkUrl");
        // The ad spec is handed over through a shared registry keyed by ad id, and it is removed
        // once read, so a second launch with the same id finds nothing and finishes.
        AdSpec adSpec = AdRegistry.pendingSpecs.get(adId);
        if (adSpec != null) {
            adInfo = adSpec.adInfo;
            packageName = adInfo.packageName;
            slotId = adSpec.slotId;
            AdRegistry.pendingSpecs.remove(adId);
        } else {
            // With no spec there is nothing to show; returning here also skips registering the
            // receivers, which is why onDestroy checks them for null.
            finish();
            return;
        }
        detailLayout = (RelativeLayout) findViewByName("main_layout_detail");
        detailBackground = (ImageView) findViewByName("main_img_detail");
        detailLogo = (ImageView) findViewByName("main_img_detail_logo");
        detailNameText = (TextView) findViewByName("main_txt_detail_name");
        detailSummaryText = (TextView) findViewByName("main_txt_detail_summary");
        closeButton = (ImageView) findViewByName("main_img_detail_close");
        downloadButton = (TextView) findViewByName("main_btn_detail_download");
        try {
            ImageLoader logoLoader = new ImageLoader();
            logoLoader.load(this, adInfo.logoUrl, new DetailLogoCallback(this));
            detailNameText.setText(adInfo.name);
            if (!TextUtils.isEmpty(adInfo.name)) {
                detailNameText.setVisibility(View.VISIBLE);
            } else {
                detailNameText.setVisibility(View.GONE);
            }
            detailSummaryText.setText(adInfo.summary);
            if (!TextUtils.isEmpty(adInfo.summary)) {
                detailSummaryText.setVisibility(View.VISIBLE);
            } else {
                detailSummaryText.setVisibility(View.GONE);
            }
            ImageLoader backgroundLoader = new ImageLoader();
            backgroundLoader.load(this, adInfo.imgUrl, new DetailBackgroundCallback(this));
            // Local file path the downloader uses for this URL, reused by the install call below.
            String path = VideoDownloader.getFilePath(this, apkUrl);
            // When the ad carries no package name, it is read from an already-downloaded APK so
            // the installed check can work.
            if (TextUtils.isEmpty(packageName) && new File(path).exists()) {
                packageName = ApkHelper.getPackageName(this, path);
            }

            // Checked in priority order: an installed app is launched, a finished file is
            // installed, otherwise a download is started or a toast says one is already running.
            if (AppInstallHelper.isInstalled(this, packageName)) {
                downloadButton.setText(ResourceUtil.getString(this, "main_open_now"));
                AppInstallHelper.launch(this, packageName);
            } else if (VideoDownloader.isDownloaded(this, apkUrl)) {
                downloadButton.setText(ResourceUtil.getString(this, "main_install_now"));
                ApkHelper.install(this, path);
            } else {
                downloadButton.setText(ResourceUtil.getString(this, "main_downLoad_now"));
                if (AdRegistry.isDownloading(apkUrl)) {
                    Toast.makeText(this, ResourceUtil.getString(this, "main_has_start_downLoad"), Toast.LENGTH_LONG).show();
                } else {
                    startDownload();
                }
            }
        } catch (Exception exception) {
            AppLogger.logException(exception);
        }
        appReceiver = new AppReceiver(messageHandler);
        IntentFilter filters = new IntentFilter();
        filters.addAction(AdRegistry.PROGRESS_ACTION);
        registerReceiver(appReceiver, filters);

        IntentFilter filterApplication = new IntentFilter();
        filterApplication.addAction("android.intent.action.PACKAGE_ADDED");
        // PACKAGE_ADDED broadcasts carry the package in a "package:" data URI, so the filter
        // matches only with this scheme.
        filterApplication.addDataScheme("package");
        packageAddedReceiver = new AppInstallReceiver(this);
        registerReceiver(packageAddedReceiver, filterApplication);

        closeButton.setOnClickListener(new CloseClickListener(this));
        // The whole layout, not only the download button, reacts to clicks.
        detailLayout.setOnClickListener(new DownloadClickListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are only registered when the ad was found in onCreate
        if (appReceiver != null) {
            unregisterReceiver(appReceiver);
        }
        if (packageAddedReceiver != null) {
            unregisterReceiver(packageAddedReceiver);
        }
    }

    // The back key is swallowed; the page is closed through the close button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callers check AdRegistry.isDownloading before calling, so a running download is not started
     * twice.
     */
    private void startDownload() {
        MainService.download(AppDetailActivity.this, apkUrl);
        Toast.makeText(AppDetailActivity.this, ResourceUtil.getString(AppDetailActivity.this, "main_start_downLoad"), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume so the label turns to "open" when the user comes back after
        // installing.
        if (AppInstallHelper.isInstalled(this, packageName)) {
            downloadButton.setText(ResourceUtil.getString(this, "main_open_now"));
        }
    }

}
