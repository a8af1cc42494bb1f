// Stand-in for the Tencent GDT ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    /**
     * Ignores both arguments, unlike GDT's init, which sets up the SDK for the given app id.
     */
    public static void init(Context context, String appId) {
    }
}
