/*
 * Reads an app archive's package name and hands the archive to the system installer.
 */
package app.ad.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.File;

/**
 * Reads and installs a downloaded app archive.
 */
public class ApkHelper {

    public static String getPackageName(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        // Null when the package manager cannot parse the file as an archive.
        return info == null ? null : info.packageName;
    }

    /**
     * Opens the package installer on the archive.
     */
    public static void install(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // The new-task flag allows a non-activity context; the read-grant flag lets the installer
        // read the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
