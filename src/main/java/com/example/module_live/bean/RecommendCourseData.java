/*
 * Wraps a list of RecommendCourseInfo; it has no getter, so nothing here reads it.
 */
package com.example.module_live.bean;

import java.util.List;

public class RecommendCourseData {

    private List<RecommendCourseInfo> list;
}
