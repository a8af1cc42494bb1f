// Stand-in for the Pangle (tt) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
