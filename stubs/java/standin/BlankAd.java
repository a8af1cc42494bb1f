// Stand-in helper, shared by the stand-ins of the outside ad SDKs (tt, gdt, ks, gromore): what their
// blank ads do. It belongs to no SDK.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BlankAd {

    /** Runs the callback on the main looper, where the SDKs deliver theirs. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Answers a load: the error when the ad's id is empty, else the ad. */
    public static void answer(String id, Runnable onLoaded, Runnable onError) {
        post(TextUtils.isEmpty(id) || "0".equals(id) ? onError : onLoaded);
    }

    /**
     * A plain view standing for the ad: onShow runs once it is on screen, onClick on a click, and
     * its close control takes it away and runs onClose.
     */
    public static View view(Context context, final Runnable onShow, final Runnable onClick, final Runnable onClose) {
        final FrameLayout frame = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setMinimumHeight(200);
        frame.addView(ad);
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(16, 8, 16, 8);
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                onClose.run();
            }
        });
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                frame.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    /**
     * A splash ad's view: as {@link #view}, but its close control skips the ad, and onTimeOver runs
     * three seconds after it shows unless it was skipped.
     */
    public static View splash(Context context, final Runnable onShow, Runnable onClick, final Runnable onSkip, final Runnable onTimeOver) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return view(context, new Runnable() {
            @Override
            public void run() {
                onShow.run();
                handler.postDelayed(onTimeOver, 3000);
            }
        }, onClick, new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(onTimeOver);
                onSkip.run();
            }
        });
    }

    /** Puts the ad up in a dialog: onShow runs once it shows, onClose when it is dismissed. */
    public static Dialog show(Activity activity, Runnable onShow, Runnable onClick, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, onShow, onClick, new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClose.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
