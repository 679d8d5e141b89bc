/*
 * Works out the app's storage directories and offers folder copy and delete helpers. Static fields
 * are set once, in declaration order, when the class initializes, and they call
 * AppUtils.getContext(), so first use must come after that context exists. Getters call hidePic so
 * their directory exists before returning it, and copyOldVideoToNewPath moves video cache contents
 * from the external cache location to the external files location.
 */
package com.nj.baijiayun.module_common.helper;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.nj.baijiayun.basic.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilePathHelper {

    private static String FolderPathNetCache = "deviceIdCache/";


    public final static String ENCRYPT_DIR_PATH = "encrypt" + File.separator;


    public static final String hideFileName = ".nomedia";

    /**
     * Fixed folder under the top of external storage; getRootPath, and through it the device id
     * file, builds on it.
     */
    public static final String basePath = Environment.getExternalStorageDirectory().getPath() + "/youshi/";
    // 新版数据缓存目录
    public static String dataPath = AppUtils.getContext().getExternalFilesDir(null) != null ? AppUtils.getContext().getExternalFilesDir(null).getPath() + File.separator : "";

    //    获取新版数据缓存目录，为空时重新获取
    public static String getDataPath() {

        // Retries the lookup after an earlier failure, so a later call can pick up storage that
        // has since become available.
        if (TextUtils.isEmpty(dataPath)) {
            dataPath = AppUtils.getContext().getExternalFilesDir(null) != null ? AppUtils.getContext().getExternalFilesDir(null).getPath() + File.separator : "";
        }


        return dataPath;
    }


    //    旧的数据缓存目录
    public static String oldDataPath = AppUtils.getContext().getExternalCacheDir() != null ? AppUtils.getContext().getExternalCacheDir().getPath() + File.separator : "";

    //    旧的视频缓存目录
    public static final String OLD_VIDEO_CACHE_PATH = oldDataPath + "videoCache" + File.separator;

    //    新版视频缓存目录
    public static final String VIDEO_CACHE_PATH = getDataPath() + "videoCache" + File.separator;


    public static String getRootPath() {

        // Passing false only creates the folder; no .nomedia marker is written.
        hidePic(basePath, false);
        return basePath;
    }

    //    获取视频缓存目录
    public static String getVideoPath() {
        hidePic(VIDEO_CACHE_PATH, false);
        return VIDEO_CACHE_PATH;
    }

    /**
     * 获取程序数据缓存文件夹
     */


    public static String getFolderPathDeviceCache(Context context) {
        File dir = context.getExternalCacheDir();
        // Null when external cache storage is unavailable; callers must handle that.
        if (dir == null){
            return null;
        }
        String folder = dir.getAbsolutePath() + FolderPathNetCache;
        hidePic(folder, false);
        return folder;
    }


    /**
     * Creates path and its parents if missing, ignoring a failed mkdirs. With needHide true it
     * also creates an empty .nomedia file by plain concatenation, so path needs a trailing
     * separator: "a/b/" gives "a/b/.nomedia".
     */
    public static void hidePic(String path, boolean needHide) {
        File mediaFile = new File(path);
        if (!mediaFile.exists()) {
            mediaFile.mkdirs();
        }
        if (needHide) {
            mediaFile = new File(path + hideFileName);
            if (!mediaFile.exists()) {
                try {
                    mediaFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //旧视频目录存在时，将其拷贝至新路径
    public static boolean copyOldVideoToNewPath() {
        // Returns true when there is no old folder, because nothing needs copying.
        if (new File(OLD_VIDEO_CACHE_PATH).exists()) {
            return copyFolder(OLD_VIDEO_CACHE_PATH, VIDEO_CACHE_PATH);
        } else {
            return true;
        }
    }


    //    拷贝文件夹
    public static boolean copyFolder(String oldPath, String newPath) {

        // Copies files and subfolders from oldPath into newPath in 1 KB chunks, overwriting
        // same-named files. Any exception, including a null listing when oldPath is not a
        // directory, returns false; an unreadable file stops the copy there, leaving files already
        // copied in place.
        try {

            File targetFile = new File(newPath);
            if (!targetFile.exists()) {

                if (!targetFile.mkdirs()) {

                    Log.e("--Method--", "copyFolder: cannot create directory.");
                    return false;

                }

            }

            File sourceDirectory = new File(oldPath);
            String[] files = sourceDirectory.list();

            File temp = null;

            for (String file : files) {

                // Joins names with or without a separator depending on how oldPath ends, so "a/b"
                // and "a/b/" both give "a/b/x".
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file);
                } else {
                    temp = new File(oldPath + File.separator + file);
                }

                if (temp.isDirectory()) {   //如果是子文件夹

                    // 递归复制目录内容
                    if (!copyFolder(oldPath + "/" + file, newPath + "/" + file)) {
                        return false;
                    }

                } else {

                    if (!temp.exists()) {
                        Log.e("--Method--", "copyFolder:  oldFile not exist.");
                        return false;
                    }

                    if (!temp.isFile()) {
                        Log.e("--Method--", "copyFolder:  oldFile not file.");
                        return false;
                    }

                    if (!temp.canRead()) {
                        Log.e("--Method--", "copyFolder:  oldFile cannot read.");
                        return false;
                    }

                    Log.e("--Method--", "copyFolder:  " + newPath + "/" + temp.getName());

                    FileInputStream fileInputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileInputStream = new FileInputStream(temp);
                        fileOutputStream = new FileOutputStream(newPath + "/" + temp.getName());

                        byte[] buffer = new byte[1024];
                        int byteRead;

                        // read returns -1 at end of file; only the bytes read each pass are written,
                        // so a final partial chunk is copied exactly.
                        while ((byteRead = fileInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, byteRead);
                        }

                        fileOutputStream.flush();
                    } finally {
                        try {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        } finally {
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 删除文件，可以是单个文件或文件夹
     *
     * @param fileName 待删除的文件名
     * @return 文件删除成功返回true, 否则返回false
     */
    public static boolean delete(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            System.out.println("删除文件失败:" + fileName + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(fileName);
            } else {
                return deleteDirectory(fileName);
            }
        }
    }

    /**
     * 删除单个文件
     *
     * @param fileName 待删除的文件名
     * @return 文件删除成功返回true, 否则返回false
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // Returns false for a directory as well as a missing file, so folders must go through
        // deleteDirectory.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + fileName + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + fileName + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + fileName + "不存在！");
            return false;
        }
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param directoryStr 待删除的目录路径
     * @return 目录删除成功返回true, 否则返回false
     */
    public static boolean deleteDirectory(String directoryStr) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!directoryStr.endsWith(File.separator)) {
            directoryStr = directoryStr + File.separator;
        }
        File directoryFile = new File(directoryStr);
        if (!directoryFile.exists() || !directoryFile.isDirectory()) {
            System.out.println("删除目录失败：" + directoryStr + "不存在！");
            return false;
        }

        // Deletes depth first and stops at the first child that fails, leaving the rest; the
        // folder itself is removed only after its contents, since File.delete fails on a non-empty
        // directory.
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = directoryFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
            // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }

        // 删除当前目录
        if (directoryFile.delete()) {
            System.out.println("删除目录" + directoryStr + "成功！");
            return true;
        } else {
            return false;
        }
    }

}
