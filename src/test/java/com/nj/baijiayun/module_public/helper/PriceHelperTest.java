package com.nj.baijiayun.module_public.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Prices as the course holders and price views show them: the server's yuan text and fen amounts
 * in yuan, and a missing price as 0, which they show as free.
 */
public class PriceHelperTest {

    @Test
    public void pricesInFenShowInYuan() {
        assertEquals(1990, PriceHelper.parsePriceStr("19.90"));
        assertEquals(0, PriceHelper.parsePriceStr("0.00"));
        assertEquals(0, PriceHelper.parsePriceStr(null));
        assertEquals(0, PriceHelper.parsePriceStr(""));
        assertEquals("19.90", PriceHelper.getCommonPrice("19.9"));
        assertEquals("0.05", PriceHelper.getCommonPrice(5));
        assertEquals("300.00", PriceHelper.getYuanPrice(30000));
        assertEquals("19.9", PublicFormatHelper.getPrice(PriceHelper.getCommonPrice("19.90")));
        assertEquals("20", PublicFormatHelper.getPrice(PriceHelper.getCommonPrice("20")));
    }
}
