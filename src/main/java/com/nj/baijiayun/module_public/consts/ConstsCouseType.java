/*
 * The course types the server sends as course_type, the rules the screens draw from them, and the
 * label of each: 1 live, 2 video, 3 audio, 4 text, 5 face-to-face, 6 public, 8 large class,
 * 9 system course (a bundle of courses) and 15 training camp.
 */
package com.nj.baijiayun.module_public.consts;

public class ConstsCouseType {
    private static final int LIVE = 1;
    private static final int VIDEO = 2;
    private static final int AUDIO = 3;
    private static final int TEXT = 4;
    private static final int FACE = 5;
    private static final int PUBLIC = 6;
    private static final int LARGE_CLASS = 8;
    private static final int SYSTEM = 9;
    private static final int TRAINING = 15;

    public static boolean isLive(int courseType) {
        return courseType == LIVE;
    }

    public static boolean isFace(int courseType) {
        return courseType == FACE;
    }

    public static boolean isPublic(int courseType) {
        return courseType == PUBLIC;
    }

    public static boolean isLargeClass(int courseType) {
        return courseType == LARGE_CLASS;
    }

    public static boolean isSystem(int courseType) {
        return courseType == SYSTEM;
    }

    public static boolean isTraining(int courseType) {
        return courseType == TRAINING;
    }

    /**
     * A lesson of a course's outline opens from the course page unless the course is taught face
     * to face or is a bundle, whose rows are courses of their own.
     */
    public static boolean isCanClickInCourseDetail(int courseType) {
        return !isFace(courseType) && !isSystem(courseType);
    }

    public static String getCourseTypeName(int courseType) {
        switch (courseType) {
            case LIVE:
                return "直播课";
            case VIDEO:
                return "录播课";
            case AUDIO:
                return "音频课";
            case TEXT:
                return "图文课";
            case FACE:
                return "面授课";
            case PUBLIC:
                return "公开课";
            case LARGE_CLASS:
                return "大班课";
            case SYSTEM:
                return "系统课";
            case TRAINING:
                return "训练营";
            default:
                return "";
        }
    }
}
