package com.yk.e.activity;

import android.app.Activity;
import android.view.View;

import app.ad.sdk.util.ResourceUtil;

/**
 * Base of the ad SDK's pages: layouts and views are found by name.
 */
public class BaseActivity extends Activity {

    /**
     * Layouts are looked up by resource name at run time, not by a generated id.
     */
    public void setContentLayout(String name) {
        setContentView(ResourceUtil.getLayout(this, name));
    }

    public View findViewByName(String name) {
        return findViewById(ResourceUtil.getId(this, name));
    }
}
