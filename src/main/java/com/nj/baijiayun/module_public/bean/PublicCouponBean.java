/*
 * A coupon offered on a course's page: its id, its title and the amount it takes off the price
 * (in fen).
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class PublicCouponBean {
    private int id;
    private String title;
    @SerializedName("discounted_price")
    private long discountedPrice;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }
}
