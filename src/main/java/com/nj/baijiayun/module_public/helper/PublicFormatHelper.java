/*
 * Shortens a yuan price for the price views: trailing zero decimals go ("20.00" gives "20",
 * "19.90" gives "19.9").
 */
package com.nj.baijiayun.module_public.helper;

public class PublicFormatHelper {

    public static String getPrice(String price) {
        if (price == null || !price.contains(".")) {
            return price;
        }
        return price.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
