// Stand-in for the GroMore (gromore) mediation ad SDK, which no registry reached here serves: just the
// members this project calls, answering with blank ads (see standin.BlankAd).
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code=" + code + ",message=" + message;
    }
}
