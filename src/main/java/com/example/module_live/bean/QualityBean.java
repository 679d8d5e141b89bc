/*
 * One entry of the live room's quality list: the label shown (from the stream's resolution), the
 * stream address it plays, and whether it is the one playing.
 */
package com.example.module_live.bean;

public class QualityBean {
    private String label;
    private String url;
    private boolean select;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
