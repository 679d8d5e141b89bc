/*
 * Static helpers for local storage: checking and creating directories under app external storage,
 * listing a folder's files or names, deleting files and trees, and reading a text file into one
 * buffer. They also split a path into name and parent parts and copy a file into a folder. Every
 * helper works on plain path strings or File objects and keeps no state, apart from the lazily
 * made singleton, which only getAbsoluteModelPath needs. Failures mostly come back as false, 0,
 * null or an empty result rather than as exceptions.
 */
package com.soldato.network_module.http.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtil {
    private final static String TAG = "FileUtil";

    private volatile static FileUtil instance;

    /**
     * Takes the lock on every call, not just the first, so every caller sees the one instance.
     */
    public static FileUtil getInstance() {
        synchronized (FileUtil.class) {
            if (instance == null) {
                instance = new FileUtil();
            }
        }
        return instance;
    }

    private FileUtil() {
    }

    /**
     * 文件夹是否存在
     *
     * @param strDir
     * @return
     */
    public static boolean isExistDir(String strDir) {
        boolean bool = false;
        File dir = new File(strDir);
        if (dir.exists() && dir.isDirectory()) {
            bool = true;
        }
        return bool;
    }

    /**
     * True for any existing path, file or directory, unlike isExistDir, which accepts only
     * directories.
     */
    public static boolean checkExists(String strDir) {
        boolean bool = false;
        File dir = new File(strDir);
        if (dir == null || !dir.exists()) {
            bool = false;
        } else {
            bool = true;
        }
        return bool;
    }

    /**
     * 创建文件夹（无则创建,有则不创建）
     *
     * @param strDir
     * @return
     */
    public static void createDirectory(String strDir) {
        // mkdirs also creates missing parents; its result and any exception are dropped, so
        // callers must check the path themselves.
        try {
            File dir = new File(strDir);
            if (dir == null || !dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends a fixed folder name to the app's external files root; the folder is not created
     * here.
     */
    public static String getSdkBasePath(Context ctx) {
        File cache = ctx.getExternalFilesDir(null);
        return cache.getAbsolutePath() + File.separator + "cooolar";
    }

    /**
     * Returns false both when creation fails and when the path already exists, so false alone does
     * not mean failure.
     */
    public static boolean makeMultiDirs(String strDir) {
        boolean bool = false;
        File file = new File(strDir);
        if (!file.exists()) {
            bool = file.mkdirs();
        }
        return bool;
    }

    public File getAbsoluteModelPath(Context ctx) {
        return ctx.getExternalFilesDir("Models");
    }

    /**
     * Returns 1 only for an existing, readable directory, else 0.
     */
    public static int isHaveModel(File file) {
        if (file.exists() && file.isDirectory() && file.canRead()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Applies the same test as isHaveModel to a named child of the Models folder.
     */
    public static int isExistModelDir(Context ctx, String modelName) {
        File file = ctx.getExternalFilesDir("Models");
        File child = new File(file, modelName);
        if (child.exists() && child.isDirectory() && child.canRead()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 创建文件夹
     *
     * @param filePath
     * @param floderName
     * @return
     */
    public static String checkAndMakePath(String filePath, String floderName) {
        // Example: ("/data", "img") gives "/data/img". mkdir creates only this last level, so the
        // parent must already exist.
        String expFilePath = filePath + "/" + floderName;
        File file = new File(expFilePath);
        try {
            if (!file.exists()) {
                boolean b = file.mkdir();
                // The absolute form is returned only when the folder was just created; an existing
                // path comes back exactly as joined.
                expFilePath = file.getAbsolutePath();
                Log.w(TAG, expFilePath + " ,创建路径是否成功: " + b);
            } else {
                Log.w(TAG, expFilePath + " ，路径已经存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expFilePath;
    }

    /**
     * 获取目录下所有的文件（不包括文件夹）
     *
     * @param filePath
     * @return
     */
    public static ArrayList<File> getFiles(String filePath) {
        File targetFile = new File(filePath);
        ArrayList<File> arr = new ArrayList<File>();
        // Not recursive: subfolders are skipped. A missing or unreadable folder yields an empty
        // list because listFiles gives null.
        File[] files = targetFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isFile()) {
                    arr.add(f);
                }
            }
        }
        return arr;
    }

    /**
     * 删除目录
     *
     * @param dir
     * @return
     */
    public static boolean deleteDirectory(String dir) {
        Log.w(TAG, "!!!deleteDirectory::dir: " + dir);
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File tmpDir = new File(dir);
        // 判断目录是否存在
        if (!tmpDir.exists() || !tmpDir.isDirectory()) {
            System.out.println("删除目录失败：" + dir + "不存在！");
            return false;
        }
        // Depth-first: files are deleted and subfolders recurse. The first failure stops the loop,
        // and anything already removed stays gone.
        boolean flag = true;
        // 列出目录中的所有文件并去掉这些文件
        File[] files = tmpDir.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 如果遇到文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            // 如果遇到目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        // 删除当前目录
        if (tmpDir.delete()) {
            System.out.println("删除目录" + dir + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 文件目录(包含文件名称)
     * @return true=删除成功
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // False for a missing path or a directory, as well as for a failed delete.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.w(TAG, "!!!删除单个文件" + filePath + " 成功！");
                return true;
            } else {
                Log.w(TAG, "!!!删除单个文件" + filePath + " 失败！");
                return false;
            }
        } else {
            Log.w(TAG, "!!!删除单个文件失败：" + filePath + " 不存在！");
            return false;
        }
    }

    /**
     * 清空目录（文件）
     * @param file
     */
    public static void clearFile(File file) {
        // 判断是否是文件，并做删除操作
        if (file.isFile()) {
            file.delete();
            return;
        }

        // 判断是否是文件夹，并做递归删除操作
        if (file.isDirectory()) {
            // A folder is deleted only if it is empty when visited; otherwise its children are
            // cleared and the folder stays. Example: a dir holding a.txt and an empty sub/ loses
            // both, but the dir itself remains.
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (File f : files) {
                    clearFile(f);
                }
            }
        }
    }

    public static StringBuffer readTxtFile(String filePath) {
        StringBuffer sb = new StringBuffer();
        // 读文件
        File file = new File(filePath);
        Log.w(TAG, "!!!readTxtFile::filePath： " + filePath);
        Log.w(TAG, "!!!readTxtFile::file.canRead= " + file.canRead());
        // A missing or unreadable file gives an empty buffer. An I/O error returns whatever lines
        // were read before it.
        if (file.exists() && file.canRead()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String str;
                while ((str = br.readLine()) != null) {
                    // Line breaks are dropped, so the lines "ab" and "cd" come back as "abcd".
                    sb.append(str);
                }
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb;
    }

    /**
     * 获取目录下的所有文件（或文件夹）的绝对路径
     *
     * @param absoluteRootDir 需要读取的跟路径
     * @return 绝对路径列表
     */
    public static List<String> getChildrenAbsoluteName(String absoluteRootDir) {
        File file = new File(absoluteRootDir);
        File[] files = file.listFiles();
        // Null, not an empty list, when the path is not a listable directory.
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<File> fileList = new ArrayList<>(Arrays.asList(files));
        // Sorts oldest first by lastModified; Collections.sort is stable, so entries with equal
        // times keep their listing order.
        if (fileList != null && 0 < fileList.size()) {
            /**
             * 根据文件的修改日期排序...从早到晚
             */
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    if (o1.lastModified() < o2.lastModified()) {
                        return -1;
                    } else if (o1.lastModified() == o2.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            nameList.add(fileList.get(i).getAbsolutePath());
        }
        return nameList;
    }

    /**
     * 获取目录下的所有文件名（或文件夹）名
     *
     * @param absoluteRootDir 需要读取的跟路径
     * @return 文件名列表
     */
    public static List<String> getChildrenName(String absoluteRootDir) {
        File file = new File(absoluteRootDir);
        File[] files = file.listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<String> nameList = new ArrayList<>();
        // Names follow listFiles order; unlike getChildrenAbsoluteName, there is no sort.
        for (int i = 0; i < files.length; i++) {
            nameList.add(getFileNameInFilePathWithSuffix(files[i].getAbsolutePath()));
        }
        return nameList;
    }

    /**
     * 获取文件名在文件完整路径中(带有格式后缀)
     *
     * @param filepath 文件路径
     * @return 文件名
     */
    public static String getFileNameInFilePathWithSuffix(String filepath) {
        String filename = "";
        if (TextUtils.isEmpty(filepath)) {
            return filename;
        }
        // Only '/' counts as a separator: "/a/b.mp4" gives "b.mp4", while a bare "b.mp4" with no
        // slash gives "".
        int start = filepath.lastIndexOf("/");
        if (start != -1) {
            filename = filepath.substring(start + 1);
        }
        return filename;
    }

    /**
     * 获取文件名在文件完整路径中(不带有格式后缀)
     *
     * @param filepath 文件路径
     * @return 文件名，无后缀时为空字符串
     */
    public static String getFileNameInFilePath(String filepath) {
        String filename = getFileNameInFilePathWithSuffix(filepath);
        // Cuts at the last dot: "/a/x.tar.gz" gives "x.tar".
        int start2 = filename.lastIndexOf(".");
        if (start2 != -1) {
            return filename.substring(0, start2);
        }
        return "";
    }

    /**
     * 获取文件路径
     *
     * @param filepath 文件路径
     * @return 文件路径
     */
    public static String getFileNameInFileParentPath(String filepath) {
        String filename = "";
        if (TextUtils.isEmpty(filepath)) {
            return filename;
        }
        int start = filepath.lastIndexOf("/");
        if (start != -1) {
            // Keeps the trailing slash: "/a/b/c.txt" gives "/a/b/", and a path with no slash gives
            // "".
            filename = filepath.substring(0, start + 1);
        }
        return filename;
    }


    public static String copyFile(String sourceFilePath, String imgPath) {
        Log.d("zcff", sourceFilePath + "\n" + imgPath);
        String fileName = "";
        File sourceFile = null;
        InputStream input = null;
        FileOutputStream outputStream = null;
        try {
            sourceFile = new File(sourceFilePath);
            if (!sourceFile.exists()) {
                Log.d("zcff", "e.getMessage()");
                throw new FileNotFoundException();
            }
            // The target folder is created if missing. imgPath is joined to the name with no
            // separator added, so it must end with one: "/out/" plus "p.jpg" gives "/out/p.jpg".
            FileUtil.createDirectory(imgPath);
            fileName = sourceFile.getName();
            Log.d("zcff", "fileName\n" + fileName);
            input = new FileInputStream(sourceFilePath);
            outputStream = new FileOutputStream(imgPath + fileName);
            // Copies in 1 KB chunks until read returns -1.
            byte[] bt = new byte[1024];
            int len;
            while ((len = input.read(bt)) != -1) {
                outputStream.write(bt, 0, len);
            }
            Log.w(TAG, "!!!文件复制成功");
        } catch (Exception e) {
            Log.d("zcff", String.valueOf(e.getMessage()));
            e.printStackTrace();
            // Null reports any failure, including a missing source.
            fileName = null;
        } finally {
            // If a stream was never opened, closing it throws and is caught, which also makes the
            // result null.
            try {
                input.close();
            } catch (Exception e) {
                fileName = null;
            }
            try {
                outputStream.close();
            } catch (Exception e) {
                fileName = null;
            }
        }

        return fileName;
    }
}
