package app.main.core.utils;

public class Guard {

    /**
     * True when there is no api to call.
     */
    public static boolean isUnavailable(Object api) {
        // Only null counts; any service object is taken as there.
        return api == null;
    }
}
