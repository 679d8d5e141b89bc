/*
 * Provides a stable device id kept in two places, a shared preference and a parcel file under
 * FilePathHelper.getRootPath(). getDeviceId tries the preference, then the file, and only then
 * makes a random UUID; whichever source wins is written back to both through setDeviceId, so a
 * cleared preference is refilled from the file and a removed file is recreated.
 */
package com.nj.baijiayun.module_common.helper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

import java.io.File;
import java.util.UUID;

public class DeviceIdHelper {

    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_ID = "device_id";

    private DeviceIdHelper() {

    }

    public static DeviceIdHelper getInstance() {

        return DeviceIdHelperBuidle.instance;
    }


    public void setDeviceId(String deviceId) {

        SharedPrefsUtil.putValue(AppUtils.getContext(), DEVICE_NAME, DEVICE_ID, deviceId);


        // The file copy sits at getRootPath() + "device_id", the same path getDeviceIdFromFile
        // reads.
        setDeviceIdFromFile(new DeviceData()
                .setDeviceId(deviceId)


        );

    }

    public String getDeviceId() {

        String deviceId = SharedPrefsUtil.getValue(AppUtils.getContext(), DEVICE_NAME, DEVICE_ID, "");

        if (TextUtils
                .isEmpty(deviceId)) {

            //读取历史缓存文件

            DeviceData data = getDeviceIdFromFile();
            // loadCache returns null when the file is absent or unreadable, so both null and an
            // empty id fall through to generating a new one.
            if (data != null && !TextUtils
                    .isEmpty(data.deviceId)) {
                deviceId = data.deviceId;
                setDeviceId(deviceId);

                return deviceId;
            }


            deviceId = UUID
                    .randomUUID()
                    .toString();


            setDeviceId(deviceId);
        } else {
            // Rewriting an id already stored refreshes the file copy too, recreating it if it was
            // removed.
            setDeviceId(deviceId);

        }


        return deviceId;
    }

    private void setDeviceIdFromFile(Parcelable deviceData) {
        CacheHepler.savaCache(FilePathHelper.getRootPath() + DEVICE_ID, deviceData);

    }

    public DeviceData getDeviceIdFromFile() {
        File file = null;
        file = new File(FilePathHelper.getRootPath() + DEVICE_ID);
        DeviceData data = null;


        data = CacheHepler.loadCache(FilePathHelper.getRootPath() + DEVICE_ID, DeviceData.class);


        Log.e("szfdzf", "deviceData:" + data);


        return data;
    }


    public static class DeviceIdHelperBuidle {

        /**
         * Created when this holder class is first initialized, which getInstance triggers.
         */
        public static DeviceIdHelper instance = new DeviceIdHelper();


    }

    public static class DeviceData implements Parcelable {

        public String deviceId;

        public DeviceData setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }


        /**
         * Reads fields in the order writeToParcel writes them; both handle only deviceId.
         */
        protected DeviceData(Parcel in) {
            deviceId = in.readString();

        }


        /**
         * loadCache finds this field by reflection under the name CREATOR, so it must stay public
         * and keep that name.
         */
        public static final Creator<DeviceData> CREATOR = new Creator<DeviceData>() {
            @Override
            public DeviceData createFromParcel(Parcel in) {
                return new DeviceData(in);
            }

            @Override
            public DeviceData[] newArray(int size) {
                return new DeviceData[size];
            }
        };


        public DeviceData() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(deviceId);

        }
    }
}
