/*
 * The app settings the server gives (api/app/webSetting): the URL of the icon drawn before
 * prices.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean {
    @SerializedName("price_ico")
    private String priceIco;

    public String getPriceIco() {
        return priceIco;
    }
}
