package com.nj.baijiayun.module_main.bean;

public class WebConfig {
    /**
     * Field names use underscores, and the accessors copy them, so web_title pairs with
     * getWeb_title and setWeb_title.
     */
    private String web_title;
    private String web_logo;
    private String web_description;
    private String web_keywords;
    private String copyright;
    private String record_no;
    private String record_no_link;
    private String pc_address;
    /**
     * This field is capitalised, unlike the others; its accessors are still getH5_address and
     * setH5_address.
     */
    private String H5_address;
    private String contact;
    private String download_banner;
    private String download_ios_code;
    private String download_android_code;
    private String download_xcx_code;
    private String price_ico;

    public String getWeb_title() {
        return web_title;
    }

    public void setWeb_title(String web_title) {
        this.web_title = web_title;
    }

    public String getWeb_logo() {
        return web_logo;
    }

    public void setWeb_logo(String web_logo) {
        this.web_logo = web_logo;
    }

    public String getWeb_description() {
        return web_description;
    }

    public void setWeb_description(String web_description) {
        this.web_description = web_description;
    }

    public String getWeb_keywords() {
        return web_keywords;
    }

    public void setWeb_keywords(String web_keywords) {
        this.web_keywords = web_keywords;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getRecord_no() {
        return record_no;
    }

    public void setRecord_no(String record_no) {
        this.record_no = record_no;
    }

    public String getRecord_no_link() {
        return record_no_link;
    }

    public void setRecord_no_link(String record_no_link) {
        this.record_no_link = record_no_link;
    }

    public String getPc_address() {
        return pc_address;
    }

    public void setPc_address(String pc_address) {
        this.pc_address = pc_address;
    }

    public String getH5_address() {
        return H5_address;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment writes the field
     * without needing this. If the parameter were named H5_address, the line would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setH5_address(String h5_address) {
        H5_address = h5_address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDownload_banner() {
        return download_banner;
    }

    public void setDownload_banner(String download_banner) {
        this.download_banner = download_banner;
    }

    public String getDownload_ios_code() {
        return download_ios_code;
    }

    public void setDownload_ios_code(String download_ios_code) {
        this.download_ios_code = download_ios_code;
    }

    public String getDownload_android_code() {
        return download_android_code;
    }

    public void setDownload_android_code(String download_android_code) {
        this.download_android_code = download_android_code;
    }

    public String getDownload_xcx_code() {
        return download_xcx_code;
    }

    public void setDownload_xcx_code(String download_xcx_code) {
        this.download_xcx_code = download_xcx_code;
    }

    public String getPrice_ico() {
        return price_ico;
    }

    public void setPrice_ico(String price_ico) {
        this.price_ico = price_ico;
    }
}
