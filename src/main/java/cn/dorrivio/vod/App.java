package cn.dorrivio.vod;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Starts utilcodex, whose own starter (a FileProvider in its manifest) this build does not merge.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first in onCreate, so SPUtils and other utilcodex calls have the application.
        Utils.init(this);
    }
}
