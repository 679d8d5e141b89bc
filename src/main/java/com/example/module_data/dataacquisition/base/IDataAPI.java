/*
 * Analytics facade. initDataAPI runs first. identify, login and logout set the user. track,
 * profileSet and the install and timer calls send events with IAcquisitionData payloads.
 * Registered super properties are meant to attach to later events until they are unregistered or
 * cleared.
 */
package com.example.module_data.dataacquisition.base;

import android.content.Context;

public interface IDataAPI {

    void initDataAPI(Context context);


    public void identify(String distinctId);

    public void login(String distinctId) ;

    void logout();

    void profileSet(IAcquisitionData data);

    void track(String event, IAcquisitionData data) ;

    /**
     * 初始化追踪相关数据
     * @param properties 神策设置的参数
     */
    public void tackInstallation(String eventName, IAcquisitionData properties) ;


    /**
     * 注册公共的属性
     * @param superProperties 神策设置的参数
     */
    public void registerSuperProperties(IAcquisitionData superProperties) ;


    public void unregisterSuperProperties(String superPropertyName);


    public void clearSuperProperties();

    public void trackTimerStart(String eventName);

    public void trackTimerEnd(String eventName, IAcquisitionData properties);

}
