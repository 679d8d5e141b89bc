/*
 * Holds a media item's play address; setUrl returns this so calls can chain.
 */
package com.example.lib_mplayer.player.base;

public class BasePlaySource {

    protected String url;     //播放的url地址

    public String getUrl() {
        return url;
    }

    public BasePlaySource setUrl(String url) {
        this.url = url;
        return this;
    }
}
