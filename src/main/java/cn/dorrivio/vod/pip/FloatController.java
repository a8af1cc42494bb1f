/*
 * Player controller with gesture handling from GestureVideoController that builds its view from
 * components rather than a layout. initView adds a completion view, an error view and a
 * picture-in-picture control, and setCanOpenPip forwards to that control.
 */
package cn.dorrivio.vod.pip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videoplayer.controller.GestureVideoController;

public class FloatController extends GestureVideoController {

    public PipControlView mPipControlView;

    public FloatController(@NonNull Context context) {
        super(context);
    }

    public FloatController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 instead of a layout resource id; the visible parts come from the components
        // added in initView.
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        addControlComponent(new CompleteView(getContext()));
        addControlComponent(new ErrorView(getContext()));
        mPipControlView =  new PipControlView(getContext());
        addControlComponent(mPipControlView);
    }

    public void setCanOpenPip(boolean canOpen) {
        // A call made before initView has created the control is ignored, not stored for later.
        if (mPipControlView != null) {
            mPipControlView.setIsCanOpen(canOpen);
        }
    }
}
