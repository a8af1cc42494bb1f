package cn.dorrivio.vod.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's screens: each gives its layout.
 */
public abstract class BaseActivity extends Activity {

    public Context mContext;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Set here, so a subclass's onCreate can find its views once super.onCreate returns.
        setContentView(getLayoutId());
    }
}
