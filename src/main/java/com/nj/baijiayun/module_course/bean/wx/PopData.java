/*
 * Holds six plain values: a success title and subtitle, a QR code string, guide text, a template
 * id and a course flag. Each is stored and returned unchanged by its getter and setter, with no
 * checks.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class PopData {
    private String success_title;
    private String success_subtitle;
    /**
     * qrcode is kept as a string; this class neither builds nor checks it.
     */
    private String qrcode;
    private String guide_text;
    /**
     * template_id and course_flag are plain ints whose values are not interpreted here.
     */
    private int template_id;
    private int course_flag;

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public String getSuccess_title() {
        return success_title;
    }

    public void setSuccess_title(String success_title) {
        this.success_title = success_title;
    }

    public String getSuccess_subtitle() {
        return success_subtitle;
    }

    public void setSuccess_subtitle(String success_subtitle) {
        this.success_subtitle = success_subtitle;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getGuide_text() {
        return guide_text;
    }

    public void setGuide_text(String guide_text) {
        this.guide_text = guide_text;
    }

    public int getCourse_flag() {
        return course_flag;
    }

    public void setCourse_flag(int course_flag) {
        this.course_flag = course_flag;
    }
}
