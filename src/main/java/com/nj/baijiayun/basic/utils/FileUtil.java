/*
 * File helpers for the download and cache screens: the size of a folder and its human-readable
 * text, deleting a file or folder, turning a Parcelable into bytes and back, and writing bytes as
 * one serialized object (CacheHepler reads them back with an ObjectInputStream).
 */
package com.nj.baijiayun.basic.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;

public class FileUtil {

    /**
     * 文件夹大小（字节），包含所有子文件夹
     */
    public static long getDirSize(File dir) {
        // A null or missing path counts as 0 bytes.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, which then adds nothing; folders
        // themselves add no size, only their files.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * 字节数转成 B/KB/MB/GB 文字
     */
    public static String getFileSizeDescription(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Each unit is 1024 of the one below, e.g. 1536 gives "1.50KB" and 512 gives "512B"; the
        // long constants keep the GB threshold from overflowing int.
        if (size >= 1024L * 1024 * 1024) {
            return format.format(size / (1024f * 1024 * 1024)) + "GB";
        } else if (size >= 1024L * 1024) {
            return format.format(size / (1024f * 1024)) + "MB";
        } else if (size >= 1024L) {
            return format.format(size / 1024f) + "KB";
        }
        return size + "B";
    }

    /**
     * 删除文件或整个文件夹
     */
    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // A plain file lists null, so recursion stops there; children's results are ignored, so
        // the answer is whether the top path itself was deleted, which fails if any child
        // remained.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // The bytes are copied out before the parcel goes back to the pool.
        parcel.recycle();
        return bytes;
    }

    public static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // The position is reset so reads start at the front; the caller owns the returned parcel
        // and must recycle it.
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * 以 ObjectOutputStream 写入字节数组
     */
    public static void writeFileOOS(String path, byte[] bytes, boolean append) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        byte[] data = bytes;
        // Appending reads the previous array and rewrites one combined object, e.g. 10 old bytes
        // plus 5 new become one 15-byte array, so a single readObject gets everything.
        if (append && file.length() > 0) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                byte[] old = (byte[]) in.readObject();
                data = new byte[old.length + bytes.length];
                System.arraycopy(old, 0, data, 0, old.length);
                System.arraycopy(bytes, 0, data, old.length, bytes.length);
            } catch (ClassNotFoundException e) {
                // ClassNotFoundException is wrapped so callers handle only IOException.
                throw new IOException(e);
            }
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(data);
        }
    }
}
