// Stand-in for the Pangle (tt) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
