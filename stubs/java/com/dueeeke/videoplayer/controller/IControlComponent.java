// Stand-in for DKVideoPlayer's IControlComponent (the library is served by no registry reached here):
// a part of a video controller that puts one view into it.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    /**
     * Only getView here; the real interface has more members.
     */
    View getView();
}
