// Stand-in for the Kuaishou (ks) ad SDK, which no registry reached here serves: just the members this
// project calls, answering with blank ads (see standin.BlankAd).
package com.kwad.sdk.api;

public class SdkConfig {
    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        /**
         * App id ignored here, unlike the real builder.
         */
        public Builder appId(String appId) {
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
