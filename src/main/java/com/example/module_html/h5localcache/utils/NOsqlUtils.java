/*
 * Keeps two package lists as JSON in the H5 cache's preferences: the local records of what was
 * downloaded and unpacked, and the update config that the server hands out
 * (module_main's LocalHtmlResponse), which the manager diffs against the records.
 */
package com.example.module_html.h5localcache.utils;

import android.text.TextUtils;

import com.example.module_html.h5localcache.model.H5OfflineDataBean;
import com.google.gson.Gson;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class NOsqlUtils {
    private static final String NAME = "h5_cache";
    private static final String KEY_LOCAL_CONFIG = "local_web_update_config";
    private static final String KEY_WEB_CONFIG = "web_update_config";

    /**
     * Never null: with nothing stored, a bean with no list.
     */
    public static H5OfflineDataBean getLocalWebUpdateConfig() {
        H5OfflineDataBean bean = read(KEY_LOCAL_CONFIG);
        return bean == null ? new H5OfflineDataBean() : bean;
    }

    public static void saveLocalWebUpdateConfig(H5OfflineDataBean bean) {
        SharedPrefsUtil.putValue(AppHtmlUtils.getContext(), NAME, KEY_LOCAL_CONFIG, new Gson().toJson(bean));
    }

    public static void delLocalWebUpdateConfig() {
        SharedPrefsUtil.putValue(AppHtmlUtils.getContext(), NAME, KEY_LOCAL_CONFIG, "");
    }

    /**
     * The server's update config, or null while none was saved.
     */
    public static H5OfflineDataBean geWebUpdateConfig() {
        return read(KEY_WEB_CONFIG);
    }

    public static void saveWebUpdateConfig(H5OfflineDataBean bean) {
        SharedPrefsUtil.putValue(AppHtmlUtils.getContext(), NAME, KEY_WEB_CONFIG, new Gson().toJson(bean));
    }

    private static H5OfflineDataBean read(String key) {
        String json = SharedPrefsUtil.getValue(AppHtmlUtils.getContext(), NAME, key, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, H5OfflineDataBean.class);
    }
}
