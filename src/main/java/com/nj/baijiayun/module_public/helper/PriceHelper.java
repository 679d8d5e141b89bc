/*
 * Prices: the server gives a course's prices (and a coupon's amount) in yuan ("99.00") and amounts
 * such as discounts as numbers of fen (1/100 yuan). parsePriceStr turns the text into fen, where a
 * missing or unreadable price counts as 0, which the screens show as free; the others give the
 * yuan text the screens show, always with two decimals (1990 fen gives "19.90").
 */
package com.nj.baijiayun.module_public.helper;

import java.util.Locale;

public class PriceHelper {

    public static long parsePriceStr(String priceStr) {
        try {
            return Math.round(Double.parseDouble(priceStr.trim()) * 100);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static String getCommonPrice(String priceStr) {
        return getYuanPrice(parsePriceStr(priceStr));
    }

    public static String getCommonPrice(int price) {
        return getYuanPrice(price);
    }

    public static String getYuanPrice(float price) {
        return String.format(Locale.US, "%.2f", price / 100);
    }
}
