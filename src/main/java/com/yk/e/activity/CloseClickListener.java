/*
 * Closes the detail page on click, which is the only way out since the activity swallows the back
 * key.
 */
package com.yk.e.activity;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    private final AppDetailActivity activity;

    public CloseClickListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
