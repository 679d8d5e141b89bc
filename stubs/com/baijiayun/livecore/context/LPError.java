/*
 * Stand-in for the live core's error (com.baijiayun.livecore, a vendor live-room SDK that no
 * registry serves): the code and message that a failed room operation reports.
 */
package com.baijiayun.livecore.context;

public class LPError {

    private final int code;
    private final String message;

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
