/*
 * One top item with a numeric id and text data, whereas ParseCustomData carries fields of the same
 * names as strings.
 */
package com.example.module_live.bean;

public class TopNewsInfo {

    private long top_data_id;
    private String top_data;


    public long getTop_data_id() {
        return top_data_id;
    }

    public String getTop_data() {
        return top_data;
    }
}
