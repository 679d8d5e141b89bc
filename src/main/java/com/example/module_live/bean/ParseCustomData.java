/*
 * Public fields for a custom message: a type, a link, and a top item's id and text. The string
 * constants name the expected type values.
 */
package com.example.module_live.bean;

public class ParseCustomData {
    public static final String POP = "pop";
    public static final String BOARD = "board";
    public static final String SET_TOP = "set_top";
    public static final String CANCEL_TOP = "cancel_top";
    public static final String SWITCH_VERSION = "switch_version";
    public static final String RECOMMEND = "recommend";
    public String type;
    public String link;
    public String top_data_id;
    public String top_data;

}
