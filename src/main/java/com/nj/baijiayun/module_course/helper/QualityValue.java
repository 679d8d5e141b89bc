/*
 * Holds the video quality codes, from FD through 4K plus SQ and HQ, which are stored and compared
 * as plain strings.
 */
package com.nj.baijiayun.module_course.helper;

public class QualityValue {
    public static final String QUALITY_INVALIDATE = "";
    public static final String QUALITY_FLUENT = "FD";
    public static final String QUALITY_LOW = "LD";
    public static final String QUALITY_STAND = "SD";
    public static final String QUALITY_HIGH = "HD";
    public static final String QUALITY_ORIGINAL = "OD";
    public static final String QUALITY_SQ = "SQ";
    public static final String QUALITY_HQ = "HQ";
    public static final String QUALITY_2K = "2K";
    public static final String QUALITY_4K = "4K";

}
