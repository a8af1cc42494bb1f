/*
 * The main screen, which only supplies activity_main for BaseActivity to inflate.
 */
package cn.dorrivio.vod;

import cn.dorrivio.vod.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
