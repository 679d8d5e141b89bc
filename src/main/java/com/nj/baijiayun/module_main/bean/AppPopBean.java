/*
 * Read-only record describing a popup: image paths for PC and H5, a link type with a course id or
 * URL, a rules value, and sded and sdet. toString prints every field.
 */
package com.nj.baijiayun.module_main.bean;

public class AppPopBean {

    /**
     * There is no setter or constructor argument, so every field stays 0 or null unless it is
     * assigned reflectively, for example by a JSON mapper.
     */
    private int id;
    private String popup_img_pc;
    private String popup_img_h5;
    private int popup_url_type;
    private int course_id;
    private String popup_url;
    private int popup_rules;
    private String sded;
    private String sdet;

    public int getId() {
        return id;
    }

    public String getPopup_img_pc() {
        return popup_img_pc;
    }

    public String getPopup_img_h5() {
        return popup_img_h5;
    }

    public int getPopup_url_type() {
        return popup_url_type;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getPopup_url() {
        return popup_url;
    }

    public int getPopup_rules() {
        return popup_rules;
    }

    public String getSded() {
        return sded;
    }

    public String getSdet() {
        return sdet;
    }

    @Override
    public String toString() {
        // A null string prints as the text null inside the quotes. With id 3 and nothing else set,
        // the output begins AppPopBean{id=3, popup_img_pc='null', popup_img_h5='null',
        // popup_url_type=0.
        return new StringBuffer("AppPopBean{")
                .append("id=").append(id)
                .append(", popup_img_pc='").append(popup_img_pc).append('\'')
                .append(", popup_img_h5='").append(popup_img_h5).append('\'')
                .append(", popup_url_type=").append(popup_url_type)
                .append(", course_id=").append(course_id)
                .append(", popup_url='").append(popup_url).append('\'')
                .append(", popup_rules=").append(popup_rules)
                .append(", sded='").append(sded).append('\'')
                .append(", sdet='").append(sdet).append('\'')
                .append('}')
                .toString();
    }
}
