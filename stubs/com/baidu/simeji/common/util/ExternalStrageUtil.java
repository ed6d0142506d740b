/*
 * Stand-in for ExternalStrageUtil of the outside util library, which no registry serves.
 */
package com.baidu.simeji.common.util;

import android.content.Context;

import java.io.File;

public class ExternalStrageUtil {

    /**
     * The app's external files folder of that name, created; the same folder under the internal
     * files folder when there is no external storage.
     */
    public static File getExternalFilesDir(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir;
    }
}
