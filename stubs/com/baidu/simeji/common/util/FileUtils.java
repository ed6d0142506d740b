/*
 * Stand-in for FileUtils of the outside util library, which no registry serves.
 */
package com.baidu.simeji.common.util;

import java.io.File;

public class FileUtils {

    public static boolean delete(File file) {
        return file.delete();
    }
}
