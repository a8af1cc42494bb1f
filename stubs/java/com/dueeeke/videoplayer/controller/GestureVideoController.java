// Stand-in for DKVideoPlayer's GestureVideoController (the library is served by no registry reached
// here): a FrameLayout that builds itself in initView() and holds the views of its control components.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Handles no gestures, unlike DKVideoPlayer's.
 */
public abstract class GestureVideoController extends FrameLayout {

    public GestureVideoController(Context context) {
        this(context, null);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public abstract int getLayoutId();

    public void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    public void addControlComponent(IControlComponent component) {
        addView(component.getView());
    }
}
