/*
 * Read-only payment result that keeps status, shop_id and shop_type as ints.
 */
package com.nj.baijiayun.module_public.bean;

public class PaySuccessBean {
    private int status;
    private int shop_id;
    private int shop_type;

    public int getStatus() {
        return status;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getShop_type() {
        return shop_type;
    }

    /**
     * Builds a readable form of the fields; for status 1, shop_id 5 and shop_type 2 it yields
     * PaySuccessBean{status=1, shop_id=5, shop_type=2}.
     */
    @Override
    public String toString() {
        return new StringBuffer("PaySuccessBean{")
                .append("status=").append(status)
                .append(", shop_id=").append(shop_id)
                .append(", shop_type=").append(shop_type)
                .append('}')
                .toString();
    }
}
