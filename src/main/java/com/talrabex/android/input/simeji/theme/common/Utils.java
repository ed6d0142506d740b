/*
 * Static helpers that ask the PackageManager whether a package is installed and read values from
 * this app's manifest meta-data.
 */
package com.talrabex.android.input.simeji.theme.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {

    public static boolean checkPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package, which becomes false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getMetaDataString(Context context, String name) {
        return getMetaData(context).getString(name);
    }

    /**
     * The package_type meta-data of the manifest; 0 is this theme skin.
     */
    public static int getCurPackageType(Context context) {
        return getMetaData(context).getInt("package_type");
    }

    /**
     * If this app's own info can't be found, an empty Bundle comes back, so getString then yields
     * null and getInt yields 0.
     */
    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
