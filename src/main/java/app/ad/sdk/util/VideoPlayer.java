/*
 * Wraps a MediaPlayer that renders a local file onto a TextureView's surface. The expected order
 * is prepare to create the player, attach to register the callback and wait for the surface, then
 * play once onReady arrives. play prepares asynchronously, and playback starts by itself when
 * preparation ends. The callback hears onStart when playback begins and onComplete at the end, and
 * playback pauses when the view's surface is destroyed.
 */
package app.ad.sdk.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a local video file on a TextureView.
 */
public class VideoPlayer {

    public interface Callback {
        void onReady();

        void onStart();

        void onComplete();
    }

    /**
     * Created by prepare; the surface listener and play dereference it, so prepare must run before
     * either.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set by attach; the prepared and completion listeners read it, so attach must come before
     * play.
     */
    private Callback callback;

    public VideoPlayer(Context context) {
    }

    public void prepare() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starting here, inside the prepared listener, is what makes play begin playback
                // once prepareAsync finishes.
                mp.start();
                callback.onStart();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                callback.onComplete();
            }
        });
    }

    /**
     * The callback hears onReady once the view's surface is there to play on.
     */
    public void attach(TextureView textureView, final Callback callback) {
        this.callback = callback;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The player gets a Surface over the view's SurfaceTexture before onReady, so by
                // then it has somewhere to draw.
                mediaPlayer.setSurface(new Surface(surface));
                callback.onReady();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                pause();
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void play(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            AppLogger.logException(e);
        }
    }

    public void pause() {
        // The null check covers a surface destroyed before prepare ran; isPlaying keeps pause to
        // the playing state.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
