/*
 * Shows a self-rendered interstitial built from selfRenderInfo: a downloaded video when videoUrl
 * is set, otherwise a fetched image. load() fails at once if the promoted package is already
 * installed. Otherwise it reports onAdLoaded only after the video file exists on disk or a
 * non-null bitmap arrives. show() inflates a layout found by resource name into an AlertDialog,
 * switches between the TextureView and the ImageView, and plays the local video copy once the
 * player is attached. Back key, close button and content click each pause the player, dismiss the
 * dialog and notify the listener; a content click also runs the inherited click action.
 */
package ad.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import app.ad.sdk.listener.InterstitialAdListener;
import app.ad.sdk.util.AdRegistry;
import app.ad.sdk.util.AppInstallHelper;
import app.ad.sdk.util.AppLogger;
import app.ad.sdk.util.ImageLoader;
import app.ad.sdk.util.ResourceUtil;
import app.ad.sdk.util.VideoDownloader;
import app.ad.sdk.util.VideoPlayer;

import java.io.File;

public final class SelfRenderInterstitialAd extends InterstitialAdAdapter {
    public Activity activity;
    public InterstitialAdListener listener;
    /**
     * Created at the start of every load() and used by show() and by every dismiss path, so show()
     * must follow a load().
     */
    public VideoPlayer videoPlayer;
    public ImageView imageView;
    public TextureView textureView;
    public AlertDialog dialog;
    /**
     * Holds the image for the non-video path; it stays null when videoUrl is set, because show()
     * then uses the video file instead.
     */
    public Bitmap background;

    @Override
    public final void load(Activity activity, final InterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        videoPlayer = new VideoPlayer(activity);
        try {
            // If the promoted app is already on the device, the ad is refused with the localised
            // main_app_exist text.
            if (AppInstallHelper.isInstalled(activity, selfRenderInfo.packageName)) {
                String text = ResourceUtil.getString(activity, "main_app_exist");
                listener.onAdFailed(text);
                return;
            }
            // Only a non-empty videoUrl is checked here, so when both URLs are set the image is
            // never fetched.
            if (!TextUtils.isEmpty(selfRenderInfo.videoUrl)) {
                // The downloader is fetched from AdRegistry by URL, and success is judged by
                // whether the file at the returned path exists, not by the callback alone.
                VideoDownloader downloader = AdRegistry.getDownloader(selfRenderInfo.videoUrl);
                downloader.setCallback(new VideoDownloader.Callback() {
                    @Override
                    public final void onDownloaded(String path) {
                        if (new File(path).exists()) {
                            AppLogger.logDebug("", "" + path);
                            listener.onAdLoaded();
                        } else {
                            reportLoadFailure();
                        }
                    }
                });
                downloader.start(activity);
            } else {
                ImageLoader imageLoader = new ImageLoader();
                imageLoader.load(activity, selfRenderInfo.imgUrl, new ImageLoader.Callback() {
                    @Override
                    public final void onLoaded(Bitmap bitmap) {
                        if (bitmap != null) {
                            background = bitmap;
                            listener.onAdLoaded();
                        } else {
                            reportLoadFailure();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception from the install check, the download setup or the image request is
            // logged and turned into the generic load failure.
            AppLogger.logException(e);
            reportLoadFailure();
        }
    }

    /**
     * Sends the localised main_load_data_fail text for every failure branch of load(); it relies
     * on activity and listener being set by load().
     */
    public final void reportLoadFailure() {
        String text = ResourceUtil.getString(activity, "main_load_data_fail");
        listener.onAdFailed(text);
    }

    @Override
    public final void show() {
        // The layout, view ids and the DialogTheme style are all looked up by name at run time;
        // getIdentifier returns 0 if DialogTheme is missing.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayout(activity, "main_layout_interstitial"), null);
        imageView = dialogView.findViewById(ResourceUtil.getId(activity, "main_img_interstitial"));
        textureView = dialogView.findViewById(ResourceUtil.getId(activity, "main_textureview_interstitial"));
        ImageView imgClose = dialogView.findViewById(ResourceUtil.getId(activity, "main_img_close"));
        int style = activity.getResources().getIdentifier("DialogTheme", "style", activity.getPackageName());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, style);
        builder.setView(dialogView);
        // builder.show() creates and displays the dialog in one step, so the listeners below are
        // attached to a dialog that is already visible.
        dialog = builder.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP closes once per press, and returning true consumes the
                // key-up so the dialog's own back handling does not also close it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {  //监听返回键
                    videoPlayer.pause();
                    listener.onAdClose();
                    SelfRenderInterstitialAd.this.dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                videoPlayer.pause();
                listener.onAdClose();
                dialog.dismiss();
            }
        });
        // A tap anywhere on the content counts as an ad click, except on the close image, whose
        // own listener takes the tap.
        dialogView.setOnClickListener(contentClickListener);
        // Reported as soon as the dialog is up, before video playback or image drawing begins.
        listener.onAdShow();
        if (!TextUtils.isEmpty(selfRenderInfo.videoUrl)) {
            imageView.setVisibility(View.GONE);
            textureView.setVisibility(View.VISIBLE);
            // The player is prepared, then attached. Playback starts only in onReady, from the
            // path VideoDownloader.getFilePath gives for the same URL that load() downloaded.
            videoPlayer.prepare();
            videoPlayer.attach(textureView, new VideoPlayer.Callback() {
                @Override
                public final void onReady() {
                    String localPath = VideoDownloader.getFilePath(activity, selfRenderInfo.videoUrl);
                    videoPlayer.play(localPath);
                }

                @Override
                public final void onStart() {
                    listener.onVideoStart();
                }

                @Override
                public final void onComplete() {
                    listener.onVideoComplete();
                }
            });
        } else {
            imageView.setVisibility(View.VISIBLE);
            textureView.setVisibility(View.GONE);
            Resources resources = activity.getResources();
            // Draws the bitmap fetched in load() as the ImageView background.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, background);
            imageView.setBackground(bitmapDrawable);
        }
    }

    /**
     * The dialog is null-checked because this listener is a field and exists before show() has
     * built any dialog; performClickAction runs only after the dialog is dismissed.
     */
    public View.OnClickListener contentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onAdClick();
            videoPlayer.pause();
            if (dialog != null) {
                dialog.dismiss();
            }
            performClickAction(activity);
        }
    };
}
