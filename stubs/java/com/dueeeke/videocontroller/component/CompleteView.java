// Stand-in for DKVideoPlayer's CompleteView (the library is served by no registry reached here): an empty
// control component, shown when playback completes.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Empty here; DKVideoPlayer's shows only after playback completes.
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    public CompleteView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
