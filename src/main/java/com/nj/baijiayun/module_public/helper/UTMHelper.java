/*
 * Stores UTM attribution values from incoming links so other code can read them later. Each put
 * method writes one key into the preference store named by UTM_NAME. Each get method reads that
 * key back with a default, so calling a getter before any put returns the default.
 */
package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

/**
 * 记录外部链接带来的UTM相关数据
 */

public class UTMHelper {
    private static final String UTM_SOURCE="utm_source";
    /**
     * This holds the same string as UTM_SOURCE, so the store name and the source key are
     * identical.
     */
    private static final String UTM_NAME="utm_source";
    private static final String UTM_MEDIUM="utm_medium";
    private static final String UTM_CAMPAIGN="utm_campaign";
    private static final String UTM_CONTENT="utm_content";
    private static final String UTM_TERM="utm_term";

    public static void putUTMSource(String source){
        SharedPrefsUtil.putValue(AppUtils.getContext(), UTM_NAME, UTM_SOURCE,source);
    }

    public static String getUTMSource(){
        // Defaults to "app" rather than "", so a source value is always reported; the other
        // getters default to "".
        return SharedPrefsUtil.getValue(AppUtils.getContext(), UTM_NAME, UTM_SOURCE,"app");
    }
    public static void putUTMMedium(String medium){
        SharedPrefsUtil.putValue(AppUtils.getContext(), UTM_NAME, UTM_MEDIUM,medium);
    }

    public static String getUTMMedium(){
        return SharedPrefsUtil.getValue(AppUtils.getContext(), UTM_NAME, UTM_MEDIUM,"");
    }
    public static void putUTMCampaign(String campaign){
        SharedPrefsUtil.putValue(AppUtils.getContext(), UTM_NAME, UTM_CAMPAIGN,campaign);
    }

    public static String getUTMCampaign(){
        return SharedPrefsUtil.getValue(AppUtils.getContext(), UTM_NAME, UTM_CAMPAIGN,"");
    }
    public static void putUTMContent(String content){
        SharedPrefsUtil.putValue(AppUtils.getContext(), UTM_NAME, UTM_CONTENT,content);
    }

    public static String getUTMContent(){
        return SharedPrefsUtil.getValue(AppUtils.getContext(), UTM_NAME, UTM_CONTENT,"");
    }
    public static void putUTMTerm(String term){
        SharedPrefsUtil.putValue(AppUtils.getContext(), UTM_NAME, UTM_TERM,term);
    }

    public static String getUTMTerm(){
        return SharedPrefsUtil.getValue(AppUtils.getContext(), UTM_NAME, UTM_TERM,"");
    }

    public static void clear(){
        // This literal equals UTM_NAME, so the call empties the whole store and removes all five
        // keys written above at once.
        SharedPrefsUtil.clearName(AppUtils.getContext(),"utm_source");
    }

    public void getUTM(){
    }
}
