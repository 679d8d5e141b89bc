/*
 * Read-only holder for a template id, a success title and subtitle, a qrcode string and two int
 * times. No constructor or setter assigns any field, so each keeps its default of 0 or null unless
 * filled by reflection.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class SuccessInfoBean {
    private int template_id;
    private String success_title;
    private String success_subtitle;
    private String qrcode;
    private int unction_time;
    private int server_time;

    public int getTemplate_id() {
        return template_id;
    }

    public String getSuccess_title() {
        return success_title;
    }

    public String getSuccess_subtitle() {
        return success_subtitle;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getUnction_time() {
        return unction_time;
    }

    public int getServer_time() {
        return server_time;
    }

}
