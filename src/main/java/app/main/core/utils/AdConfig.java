/*
 * Holds a static switch for splash ads that is on by default.
 */
package app.main.core.utils;

public class AdConfig {

    /**
     * 开屏广告
     */
    public static class Kaipin {
        public static boolean enabled = true;
    }
}
