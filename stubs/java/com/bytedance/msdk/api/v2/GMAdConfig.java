// Stand-in for the GroMore (gromore) mediation ad SDK, which no registry reached here serves: just the
// members this project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            return this;
        }

        public GMAdConfig build() {
            return config;
        }
    }
}
