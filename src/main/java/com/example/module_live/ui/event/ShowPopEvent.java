/*
 * Event object carrying a single URL string set by its constructor.
 */
package com.example.module_live.ui.event;

public class ShowPopEvent {
    public String url;

    public ShowPopEvent(String url) {
        this.url = url;
    }
}
