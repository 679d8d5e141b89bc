/*
 * Holds stream quality codes as string constants, with the last three grouped under their own
 * labels. The first constant is marked as a transitional value.
 */
package com.example.module_live.ui.helper;

public class QualityValue {
    /**
     * 过渡值，专门用于恢复直播流
     */
    public static final String QUALITY_INVALIDATE = "";

    public static final String QUALITY_FLUENT = "FD";

    public static final String QUALITY_LOW = "LD";

    public static final String QUALITY_STAND = "SD";

    public static final String QUALITY_HIGH = "HD";

    public static final String QUALITY_2K = "2K";

    public static final String QUALITY_4K = "4K";
    //极清，体育用的
    public static final String QUALITY_ORIGINAL = "OD";
    //高清，超清，体育用的
    public static final String QUALITY_HQ = "HQ";
    //标清，体育用的
    public static final String QUALITY_SQ = "SQ";
}
