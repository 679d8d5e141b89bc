/*
 * The site settings the server gives (api/app/get/config/system_webConfig): their version and the
 * contact phone number the course dialogs show.
 */
package com.nj.baijiayun.module_public.bean;

import com.nj.baijiayun.module_public.helper.config.BaseConfigBean;

public class SystemWebConfigBean implements BaseConfigBean {
    private long version;
    private String contact;

    @Override
    public long getVersion() {
        return version;
    }

    public String getContact() {
        return contact;
    }
}
