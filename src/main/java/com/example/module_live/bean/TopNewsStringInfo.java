/*
 * Read-only message record with text, type, sender nick, avatar, user id and role, plus image,
 * action, send time, source, quote and message id. No constructor or setter assigns these fields,
 * so they hold whatever was populated into them directly.
 */
package com.example.module_live.bean;

public class TopNewsStringInfo {

    private String text;
    private String type;
    private String nick;
    private String avatar;
    private int userID;
    private String role;
    private String img;
    private String action;
    private long send_time;
    private int source;
    private String quote;
    private int msgId;
    /**
     * Exposed through isSelf, which shares its name with the field; it stays false unless that
     * field was populated.
     */
    private boolean isSelf;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserID() {
        return userID;
    }

    public String getRole() {
        return role;
    }

    public String getImg() {
        return img;
    }

    public String getAction() {
        return action;
    }

    public long getSend_time() {
        return send_time;
    }

    public int getSource() {
        return source;
    }

    public String getQuote() {
        return quote;
    }

    public int getMsgId() {
        return msgId;
    }

    public boolean isSelf() {
        return isSelf;
    }
}
