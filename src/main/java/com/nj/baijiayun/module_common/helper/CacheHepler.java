/*
 * Persists a Parcelable to a file and reads it back: savaCache marshals it to bytes with FileUtil
 * and writes them, and loadCache reads the bytes through readBytesObject, rebuilds a Parcel and
 * recreates the object through the class's CREATOR. Failures either way are logged and swallowed,
 * so callers see only a null result.
 */
package com.nj.baijiayun.module_common.helper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.nj.baijiayun.basic.utils.FileUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;

public class CacheHepler {
    public static void detectionCache(Context context) {}

    public static void savaCache(String path, Parcelable obj) {


        try {
            byte[] bys = FileUtil.marshall(obj);
            FileUtil.writeFileOOS(path, bys, false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("szfdzf", e.toString());
        }

    }

    public static void deleteCacheFromPath(String path) {
        try {
            FileUtil.deleteFile(path);
        } catch (Exception e) {
            // Delete failures go to the crash reporter as well as the log.
            CrashHelper.respData(e);
            e.printStackTrace();
        }
    }


    public static <T extends Parcelable> T loadCache(String path, Class<T> c) {
        T data = null;
        try {
            byte[] bys = (byte[]) readBytesObject(path);
            final Parcel parcel = FileUtil.unmarshall(bys);
            // getField finds only public fields, so T must declare a public static CREATOR; any
            // failure returns null.
            Field f = c.getField("CREATOR");
            f.setAccessible(true);
            Parcelable.Creator creator = (Parcelable.Creator) f.get(null);
            T t = (T) creator.createFromParcel(parcel);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("szfdzf", e.toString());
        }
        return data;
    }

    private static Object readBytesObject(String path) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Only a serialized byte array may be read; any other class named in the stream
                // aborts with InvalidClassException, which loadCache turns into null.
                if (!byte[].class.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "unexpected class in cache file");
                }
                return super.resolveClass(desc);
            }
        }) {
            return in.readObject();
        }
    }
}
