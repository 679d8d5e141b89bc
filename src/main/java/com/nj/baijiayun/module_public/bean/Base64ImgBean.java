/*
 * A poster or QR-code image the server renders, as base64 PNG data.
 */
package com.nj.baijiayun.module_public.bean;

public class Base64ImgBean {
    private String img;

    public String getImg() {
        return img;
    }
}
