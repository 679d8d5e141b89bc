/*
 * The user entering the room, as the room entry returns it; it goes back to the whiteboard page
 * with the rest of the room data.
 */
package com.example.module_live.bean;

public class UserInfo {
    public String user_id;
    public String nickname;
    public String avatar;
    public String role;
}
