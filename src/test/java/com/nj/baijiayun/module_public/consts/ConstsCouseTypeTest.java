/*
 * Checks the static ConstsCouseType lookups on a few type numbers, with no Android runtime or
 * server involved.
 */
package com.nj.baijiayun.module_public.consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The course-type rules the holders and the course page rest on.
 */
public class ConstsCouseTypeTest {

    @Test
    public void courseTypeRules() {
        assertTrue(ConstsCouseType.isTraining(15));
        assertTrue(ConstsCouseType.isSystem(9));
        assertFalse(ConstsCouseType.isSystem(15));
        assertTrue(ConstsCouseType.isCanClickInCourseDetail(1));
        // Type 5 and type 9 are both refused here, while type 1 is accepted.
        assertFalse(ConstsCouseType.isCanClickInCourseDetail(5));
        assertFalse(ConstsCouseType.isCanClickInCourseDetail(9));
        assertEquals("公开课", ConstsCouseType.getCourseTypeName(6));
        // An unknown type such as 0 gives an empty name rather than null.
        assertEquals("", ConstsCouseType.getCourseTypeName(0));
    }
}
