// Stand-in for the Pangle (tt) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
