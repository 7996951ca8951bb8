/*
 * Reads a package's meta-data through PackageManager and extracts the
 * "com.google.android.gms.version" integer, returning -1 when the package, its application info,
 * its meta-data or the key is missing.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public abstract class PackageMetadata {

    public static boolean isUnavailable() {
        return false;
    }

    /**
     * Returns null for a package that is not installed. GET_META_DATA fills applicationInfo.metaData
     * for the caller below.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }

    public static int getGmsVersion(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        ApplicationInfo applicationInfo;
        BaseBundle metaData;
        // Each link from packageInfo to metaData may be null, so the chain is checked in order;
        // getInt then supplies -1 for an absent key.
        if (packageInfo != null && (applicationInfo = packageInfo.applicationInfo) != null && (metaData = applicationInfo.metaData) != null) {
            return metaData.getInt("com.google.android.gms.version", -1);
        }
        return -1;
    }
}
