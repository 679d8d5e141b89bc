/*
 * Prices come from the server in fen (1/100 yuan), as text or numbers; these turn them into the
 * yuan text the screens show, always with two decimals (1990 gives "19.90"). A price that is
 * missing or not a number counts as 0, which the screens show as free.
 */
package com.nj.baijiayun.module_public.helper;

import java.util.Locale;

public class PriceHelper {

    public static long parsePriceStr(String priceStr) {
        try {
            return Long.parseLong(priceStr.trim());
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
