/*
 * Stand-in for the live core's constants (com.baijiayun.livecore, a vendor live-room SDK that no
 * registry serves). Only the two enums the group-class UI reads: the role of a room user and the
 * shapes the whiteboard draws.
 */
package com.baijiayun.livecore.context;

public class LPConstants {

    public enum LPUserType {
        Teacher, Student
    }

    public enum ShapeType {
        StraightLine, Arrow, DoubleArrow, Rect, Oval, Triangle, RectSolid, OvalSolid, TriangleSolid
    }
}
