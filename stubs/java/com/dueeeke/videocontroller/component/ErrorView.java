// Stand-in for DKVideoPlayer's ErrorView (the library is served by no registry reached here): an empty
// control component, shown when playback fails.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Empty here; DKVideoPlayer's shows only on a playback error.
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    public ErrorView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
