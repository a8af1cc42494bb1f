// Stand-in for the GroMore (gromore) mediation ad SDK, which no registry reached here serves: just the
// members this project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
