/*
 * Base contract for native ad sources: call load() with a listener, then bindClickViews() to make
 * the caller's views clickable.
 */
package ad.nativead;

import android.app.Activity;
import android.view.View;

import app.ad.sdk.listener.NativeAdListener;
import app.ad.loader.AdLoader;

import java.util.List;

public abstract class NativeAdAdapter extends AdLoader {
    public abstract void load(Activity activity, NativeAdListener listener);

    public abstract void bindClickViews(List<View> clickViews);
}
