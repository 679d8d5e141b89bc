/*
 * Implements the analytics facade by delegating to the SensorsDataAPI SDK. initDataAPI starts the
 * SDK and must come before every other method, because each later call goes through
 * SensorsDataAPI.sharedInstance(). Start-up then identifies the device and registers platform,
 * product, version, device id and download channel as super properties. It also reports an
 * AppInstall event built from a second, identical property set. Each payload comes from
 * getProperties and is cast to JSONObject, so callers must pass AcquisitionData or another
 * implementation whose T is JSONObject; anything else throws ClassCastException.
 */
package com.example.module_data.dataacquisition.sensors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.example.module_data.dataacquisition.base.IAcquisitionData;
import com.example.module_data.dataacquisition.base.IDataAPI;
import com.example.module_data.dataacquisition.constants.DataConstants;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class DefaultDataAPIManager implements IDataAPI {

    @Override
    public void initDataAPI(Context context) {
        // This is the collection endpoint, including the project name in its query (the
        // classroom.server setting replaces its host). Every event from this class goes there.
        String url = System.getProperty("classroom.server", "https://analytics.example:8106") + "/sa?project=app_production";
        SAConfigOptions sensorsConfigurationOptions = new SAConfigOptions(url);
        //自动采集的事件类型
        sensorsConfigurationOptions.setAutoTrackEventType(3);
        // Must run before any sharedInstance() call in this class, including identify on the next
        // line.
        SensorsDataAPI.startWithConfigOptions(context, sensorsConfigurationOptions);

        /**设置用户的唯一性**/
        identify(DataConstants.deviceId);
        // A fresh property set is built here and another one for the install event. Both read the
        // same statics at this moment.
        registerSuperProperties(makeAcquisitionData(context));

        //初始化神策的埋点信息
        setTrackInstallationProperties(context);

    }


    /**
     * Reads the DataConstants statics when called. Later changes to them do not reach properties
     * that were already registered.
     */
    public AcquisitionData makeAcquisitionData(Context context) {

        Log.e("szfdzf","version_name:"+DataConstants.version_name+"  deviceId:"+DataConstants.deviceId);
        AcquisitionData acquisitionData = new AcquisitionData();
        acquisitionData.put("platform", "app") //平台类型
                .put("product_name", "android_app")//产品名称
                .put("product_version", DataConstants.version_name)//产品版本
                .put("ys_device_id", DataConstants.deviceId);

        /**
         * 获取apk的下载来源渠道
         */
        String downloadChannel = getChannel(context);
        // TextUtils.isEmpty catches both the empty default from getChannel and the null that
        // Bundle.getString returns for a missing key, so DownloadChannel is never sent empty.
        if (!TextUtils.isEmpty(downloadChannel)) {
            acquisitionData.put("DownloadChannel", downloadChannel);
        }

        return acquisitionData;
    }


    public void setTrackInstallationProperties(Context context) {

        tackInstallation("AppInstall", makeAcquisitionData(context));
    }

    /**
     * Returns the string under a fixed manifest meta-data key. It returns an empty string when the
     * package info or its meta-data bundle is unavailable, and may return null when the key is
     * absent.
     */
    private String getChannel(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String msg = "";
        if (appInfo != null && appInfo.metaData != null) {
            msg = appInfo.metaData.getString("UMENG_CHANNEL");
        }
        return msg;
    }


    @Override
    public void identify(String distinctId) {
        SensorsDataAPI.sharedInstance().identify(distinctId);
    }

    @Override
    public void login(String loginId) {
        SensorsDataAPI.sharedInstance().login(loginId);
    }

    @Override
    public void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    @Override
    public void profileSet(IAcquisitionData data) {
        SensorsDataAPI.sharedInstance().profileSet((JSONObject) data.getProperties());
    }

    @Override
    public void track(String event, IAcquisitionData data) {
        // getProperties also adds event_type 2 when it is missing, so every payload sent from this
        // class carries that key.
        SensorsDataAPI.sharedInstance().track(event, (JSONObject) data.getProperties());
    }


    @Override
    public void tackInstallation(String eventName, IAcquisitionData properties) {
        SensorsDataAPI.sharedInstance().trackInstallation(eventName, (JSONObject) properties.getProperties());

    }

    @Override
    public void registerSuperProperties(IAcquisitionData superProperties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties((JSONObject) superProperties.getProperties());
    }

    @Override
    public void unregisterSuperProperties(String superPropertyName) {
        // Removes one super property by name and leaves the other registered ones in place.
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(superPropertyName);
    }

    @Override
    public void clearSuperProperties() {
        SensorsDataAPI.sharedInstance().clearSuperProperties();
    }

    @Override
    public void trackTimerStart(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
    }

    @Override
    public void trackTimerEnd(String eventName, IAcquisitionData properties) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, (JSONObject) properties.getProperties());
    }


}
