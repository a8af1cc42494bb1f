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

    /** A plain view standing for the ad; a click on it runs onClick. */
    public static View view(Context context, final Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight(200);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        return view;
    }

    /** Puts the ad up in a dialog: onShow runs once it shows, onClose when it is dismissed. */
    public static Dialog show(Activity activity, Runnable onShow, Runnable onClick, final Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, onClick));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClose.run();
            }
        });
        dialog.show();
        post(onShow);
        return dialog;
    }
}
