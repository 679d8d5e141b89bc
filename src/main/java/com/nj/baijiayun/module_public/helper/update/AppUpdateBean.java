/*
 * The version check's answer; its data is the nested AppUpdateData: the server's version code,
 * whether the update is forced ("1"), the APK address and the release notes as HTML.
 */
package com.nj.baijiayun.module_public.helper.update;

public class AppUpdateBean {

    public static class AppUpdateData {
        private long version_code;
        private String is_force_update;
        private String apk_address;
        private String version_detail_new;

        public long getVersion_code() {
            return version_code;
        }

        public String getIs_force_update() {
            return is_force_update;
        }

        public String getApk_address() {
            return apk_address;
        }

        public String getVersion_detail_new() {
            return version_detail_new;
        }
    }
}
