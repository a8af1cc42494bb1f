/*
 * A control component for the video player that shows or hides one image control for opening the
 * floating window; the player gets the component back from getView.
 */
package cn.dorrivio.vod.pip;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The floating window's control component: holds the control that opens the window.
 */
public class PipControlView extends FrameLayout implements IControlComponent {

    private final ImageView mOpen;

    public PipControlView(Context context) {
        super(context);
        mOpen = new ImageView(context);
        mOpen.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mOpen);
    }

    /**
     * Hiding uses GONE, so the control then takes no space.
     */
    public void setIsCanOpen(boolean isCanOpen) {
        mOpen.setVisibility(isCanOpen ? VISIBLE : GONE);
    }

    @Override
    public View getView() {
        return this;
    }
}
