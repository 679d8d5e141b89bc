/*
 * File helpers of the H5 cache: existence, making a folder, and deleting a file or a whole folder.
 */
package com.example.module_html.h5localcache.utils;

import com.nj.baijiayun.basic.utils.FileUtil;

import java.io.File;

public class FileUtils {
    public static boolean isFileExit(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createOrExistsDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteSelfFiles(String path) {
        return path != null && FileUtil.deleteFile(path);
    }
}
