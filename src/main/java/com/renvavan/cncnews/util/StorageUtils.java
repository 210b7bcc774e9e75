/*
 * Creates the directory, with any missing parents, only while external storage is mounted;
 * otherwise it does nothing, and a failed mkdirs is ignored.
 */
package com.renvavan.cncnews.util;

import android.os.Environment;

import java.io.File;

/**
 * 存储辅助类
 */
public class StorageUtils {

    /**
     * 判断dir文件夹是否存在，不存在则创建
     */
    public static void ensureDirectory(String dir) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

}
