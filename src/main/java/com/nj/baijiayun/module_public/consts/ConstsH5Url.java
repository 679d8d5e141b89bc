/*
 * The addresses of the web pages the app shows, on the H5 host of BuildConfig: the agreements,
 * the messages, one-to-one lessons, practice and appointment records.
 */
package com.nj.baijiayun.module_public.consts;

import com.nj.baijiayun.module_public.BuildConfig;

public class ConstsH5Url {

    public static String getUrl(String path) {
        return BuildConfig.BASE_H5_URL + path;
    }

    /**
     * @param name the agreement's name, such as user_register_contract
     */
    public static String getProtocol(String name) {
        return getUrl("/treaty?name=" + name);
    }

    public static String getMsg() {
        return getUrl("/msg");
    }

    public static String getOto() {
        return getUrl("/oto");
    }

    public static String getPractise() {
        return getUrl("/practise");
    }

    public static String getRecord() {
        return getUrl("/record");
    }
}
