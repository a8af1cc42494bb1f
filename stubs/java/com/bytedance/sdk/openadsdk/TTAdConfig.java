// Stand-in for the Pangle (tt) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
