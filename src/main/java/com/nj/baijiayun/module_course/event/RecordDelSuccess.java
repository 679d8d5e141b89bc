/*
 * Posted when a bookmark is deleted, with the deleted bookmark's id.
 */
package com.nj.baijiayun.module_course.event;

public class RecordDelSuccess {
    private final int id;

    public RecordDelSuccess(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
