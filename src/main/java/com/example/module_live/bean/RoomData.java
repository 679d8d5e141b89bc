/*
 * Room entry payload grouping user, course, room and announcement details with the server time.
 * reset rewrites a few of these parts in place.
 */
package com.example.module_live.bean;

public class RoomData {
    public UserInfo user_info;
    public CourseInfo course_info;
    public RoomInfo room_info;
    public NoticeInfo announcement_info;
    private long server_time;

    public UserInfo getUser_info() {
        return user_info;
    }

    public CourseInfo getCourse_info() {
        return course_info;
    }

    public RoomInfo getRoom_info() {
        return room_info;
    }

    public NoticeInfo getAnnouncement_info() {
        return announcement_info;
    }

    public long getServerTime() {
        return server_time;
    }


    /**
     * Sets the course live state to 2 (living), turns the camera flag on and writes FALSE to the
     * room-wide shut_all flag. Whichever part is null is skipped, and nothing else is reset.
     */
    public void reset() {
        if (course_info != null) {
            course_info.setCourse_live_state(2);
        }
        if (room_info != null) {
            room_info.setCamera(true);
            room_info.setShutAll();

        }
    }


}
