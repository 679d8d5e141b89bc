/*
 * Routes analytics calls from the app to a single IDataAPI implementation held by one shared
 * instance. Every public method forwards its arguments unchanged to the DefaultDataAPIManager
 * built in the private constructor. Page-view helpers build an AcquisitionData carrying the page
 * name, tag it with event_type 1 and send it as an appPageView event.
 */
package com.example.module_data.dataacquisition;

import android.content.Context;
import android.text.TextUtils;

import com.example.module_data.dataacquisition.base.IAcquisitionData;
import com.example.module_data.dataacquisition.base.IDataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.example.module_data.dataacquisition.sensors.DefaultDataAPIManager;

public class DataAPI implements IDataAPI {

    private IDataAPI dataAPIManager;

    /**
     * The field is always null when the constructor runs, so every instance gets a new
     * DefaultDataAPIManager.
     */
    private DataAPI() {
        if (dataAPIManager == null) {
            dataAPIManager = new DefaultDataAPIManager();
        }

    }

    /**
     * The JVM creates the instance when getInstance first touches this holder, and class
     * initialization guarantees it is created once even with concurrent callers.
     */
    private static class DataAPIHandle {
        public static DataAPI instance = new DataAPI();
    }

    public static DataAPI getInstance() {
        return DataAPIHandle.instance;
    }


    @Override
    public void initDataAPI(Context application) {
        if (dataAPIManager != null)
            dataAPIManager.initDataAPI(application);
    }

    @Override
    public void identify(String distinctId) {
        if (dataAPIManager != null)
            dataAPIManager.identify(distinctId);
    }

    @Override
    public void login(String loginId) {
        if (dataAPIManager != null)
            dataAPIManager.login(loginId);
    }

    @Override
    public void logout() {
        if (dataAPIManager != null)
            dataAPIManager.logout();
    }

    @Override
    public void profileSet(IAcquisitionData profile) {
        if (dataAPIManager != null)
            dataAPIManager.profileSet(profile);
    }

    @Override
    public void track(String eventName, IAcquisitionData playback) {
        if (dataAPIManager != null)
            dataAPIManager.track(eventName, playback);
    }

    @Override
    public void tackInstallation(String eventName, IAcquisitionData properties) {
        if (dataAPIManager != null)
            dataAPIManager.tackInstallation(eventName, properties);
    }

    @Override
    public void registerSuperProperties(IAcquisitionData superProperties) {
        if (dataAPIManager != null)
            dataAPIManager.registerSuperProperties(superProperties);
    }

    @Override
    public void unregisterSuperProperties(String superPropertyName) {
        if (dataAPIManager != null)
            dataAPIManager.unregisterSuperProperties(superPropertyName);
    }

    @Override
    public void clearSuperProperties() {
        if (dataAPIManager != null)
            dataAPIManager.clearSuperProperties();
    }

    @Override
    public void trackTimerStart(String eventName) {
        if (dataAPIManager != null)
            dataAPIManager.trackTimerStart(eventName);
    }

    @Override
    public void trackTimerEnd(String eventName, IAcquisitionData properties) {
        if (dataAPIManager != null)
            dataAPIManager.trackTimerEnd(eventName, properties);
    }

    /**
     * A null or empty page name sends nothing. Otherwise it sends appPageView with event_type 1
     * straight to the delegate, without going through the public track.
     */
    private void trackPageName(String pageName) {
        if (dataAPIManager == null || TextUtils.isEmpty(pageName)) return;
        dataAPIManager.track("appPageView", new AcquisitionData().putPageName(pageName).put("event_type", 1));
    }

    /**
     * Produces the same appPageView event as trackPageName but routes it through trackPaveView. A
     * null or empty name sends nothing.
     */
    public void trackPageNameEvent(String pageName) {
        if (TextUtils.isEmpty(pageName)) return;
        trackPaveView("appPageView", new AcquisitionData().putPageName(pageName));
    }

    /**
     * properties must not be null. event_type is written into the passed object itself, so the
     * caller's instance still holds it after track forwards it.
     */
    public void trackPaveView(String eventName, IAcquisitionData properties) {
        properties.put("event_type", 1);
        track(eventName, properties);
    }
}
