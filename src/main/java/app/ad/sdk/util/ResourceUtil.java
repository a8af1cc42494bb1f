/*
 * Looks up resource ids by name and type in the app's own package through Resources.getIdentifier,
 * so code can reach layouts, ids and strings without compile-time R references.
 */
package app.ad.sdk.util;

import android.content.Context;

/**
 * Finds the app's resources by name.
 */
public class ResourceUtil {

    public static String getString(Context context, String name) {
        return context.getString(find(context, name, "string"));
    }

    public static int getLayout(Context context, String name) {
        return find(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return find(context, name, "id");
    }

    /**
     * getIdentifier returns 0 when nothing matches; getString then throws
     * Resources.NotFoundException for id 0.
     */
    private static int find(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
