/*
 * A coupon offered on a course's page: the amount it takes off the price.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class PublicCouponBean {
    @SerializedName("discounted_price")
    private long discountedPrice;

    public long getDiscountedPrice() {
        return discountedPrice;
    }
}
