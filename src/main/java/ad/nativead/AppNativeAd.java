/*
 * Native ad backed only by a click URL from selfRenderInfo. load() succeeds when that URL is
 * non-empty, and bindClickViews() makes every given view report a click and open the URL through
 * the inherited openWebPage.
 */
package ad.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.ad.sdk.listener.NativeAdListener;
import app.ad.sdk.util.ResourceUtil;

import java.util.List;

public final class AppNativeAd extends NativeAdAdapter {
    public Activity activity;
    public NativeAdListener listener;

    @Override
    public final void load(Activity activity, @Nullable NativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Nothing is fetched; a non-empty clickUrl alone counts as loaded.
        if (!TextUtils.isEmpty(selfRenderInfo.clickUrl)) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailed(ResourceUtil.getString(activity, "main_load_data_fail"));
        }
    }

    @Override
    public final void bindClickViews(List<View> clickViews) {
        // A null list is reported as a failure with an empty message; an empty list binds nothing
        // and reports nothing.
        if (clickViews != null) {
            for (int i = 0; i < clickViews.size(); i++) {
                clickViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        listener.onAdClick();
                        openWebPage(activity, selfRenderInfo.clickUrl);
                    }
                });
            }
        } else {
            listener.onAdFailed("");
        }
    }
}
