package app.main.core;

import cn.dorrivio.vod.SplashActivity;

import java.util.TimerTask;

/**
 * Tries again to open the main screen, unless it is already open.
 */
public class DelayedJumpTask extends TimerTask {
    private final SplashActivity activity;

    public DelayedJumpTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Opening the screen twice is avoided by this check; the task runs on the Timer's thread,
        // not the main one.
        if (!SplashActivity.mainLaunched.get()) {
            SplashActivity.jumpToMain(activity);
        }
    }
}
