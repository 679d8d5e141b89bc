/*
 * A call from the whiteboard page through AndroidWebView.whiteboardHandler: the action ("init",
 * "playVideo" or "pauseVideo") and the names of the page's success and failure callbacks.
 */
package com.example.module_live.bean;

public class JsData {
    private String action;
    private String success;
    private String fail;

    public String getAction() {
        return action;
    }

    public String getSuccess() {
        return success;
    }

    public String getFail() {
        return fail;
    }
}
